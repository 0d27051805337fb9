/*
 * Two return outcomes, spelled exactly like InclusionZonePassReason's first two constants.
 */
package type;

public enum InclusionZoneReturnEventType {
  returnedBack,

  appearedInSafeZone
}
