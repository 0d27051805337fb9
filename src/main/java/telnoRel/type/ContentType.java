/*
 * Content formats; TypedContentInput sends the chosen constant's name as its type.
 */
package telnoRel.type;

public enum ContentType {
  Markdown, 
  Html, 
  PlainText, 
}
