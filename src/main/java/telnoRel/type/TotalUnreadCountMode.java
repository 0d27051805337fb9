/*
 * Three modes; each constant name keeps its exact lower camel case spelling.
 */
package telnoRel.type;

public enum TotalUnreadCountMode {
  notified, 
  notNotified, 
  all, 
}
