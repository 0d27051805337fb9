/*
 * Party kinds that MentionInput refers to, sent by constant name.
 */
package telnoRel.type;

public enum PartyType {
  Channel, 
  Author, 
  Organization, 
}
