/*
 * Subject kinds; SubjectInput sends the constant name as its type.
 */
package telnoRel.type;

public enum SubjectType {
  ChatMessage, 
  Conversation, 
}
