/*
 * Check states, with ordinals Pending 0, Passed 1, Failed 2.
 */
package type;

public enum InclusionZoneViolationCheckStatus {
  Pending,

  Passed,

  Failed
}
