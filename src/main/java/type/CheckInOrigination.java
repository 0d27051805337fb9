/*
 * Declares three constants, CheckInSchedule, InclusionZone and CheckInNow, with ordinals 0 to 2.
 */
package type;

public enum CheckInOrigination {
  CheckInSchedule,
  InclusionZone,
  CheckInNow
}
