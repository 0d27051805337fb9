/*
 * Two geofence crossing directions: enter is ordinal 0, exit is ordinal 1.
 */
package type;

public enum GeofenceDirection {
  enter,

  exit
}
