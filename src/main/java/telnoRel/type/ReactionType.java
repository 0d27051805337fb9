/*
 * Reaction kinds; ReactionInput sends each constant's name as its type.
 */
package telnoRel.type;

public enum ReactionType {
  Heart, 
  Like, 
  Dislike, 
  Haha, 
  Exclamation, 
  Question, 
  Remove, 
}
