/*
 * Declares two battery states, low and normal, spelled in lowercase.
 */
package type;

public enum BatteryLevel {
  low, normal
}
