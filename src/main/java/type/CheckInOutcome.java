/*
 * Declares three constants, Scheduled, Missed and Passed, with ordinals 0 to 2.
 */
package type;

public enum CheckInOutcome {
  Scheduled, Missed, Passed
}
