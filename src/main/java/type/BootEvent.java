/*
 * Declares two constants, booted and shutdown, spelled in lowercase.
 */
package type;

public enum BootEvent {
  booted, shutdown
}
