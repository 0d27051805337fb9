/*
 * Device platforms; DeviceInput sends the constant name, so iOS keeps its casing.
 */
package telnoRel.type;

public enum OperatingSystemType {
  Android, 
  iOS, 
}
