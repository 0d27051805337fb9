/*
 * Reasons an inclusion-zone check passed; the first two names match InclusionZoneReturnEventType.
 */
package type;

public enum InclusionZonePassReason {
  returnedBack,

  appearedInSafeZone,

  riskLevelSwitchedToNoTracking
}
