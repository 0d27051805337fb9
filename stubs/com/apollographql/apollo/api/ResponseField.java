// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a field of a response object; its response name is its JSON key.
package com.apollographql.apollo.api;

import java.util.List;
import java.util.Map;

public class ResponseField {
  private final String responseName;

  ResponseField(String responseName) {
    this.responseName = responseName;
  }

  public String responseName() {
    return responseName;
  }

  /**
   * Only the response name is kept: the field name, arguments, optional flag and conditions given
   * to these factories are ignored, unlike Apollo, whose ResponseField keeps them and returns them
   * from its accessors.
   */
  public static ResponseField forString(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static ResponseField forInt(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static ResponseField forDouble(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static ResponseField forBoolean(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static ResponseField forObject(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static ResponseField forList(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName);
  }

  public static CustomTypeField forCustomType(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, ScalarType scalarType, List<Condition> conditions) {
    return new CustomTypeField(responseName);
  }

  public static ResponseField forFragment(String responseName, String fieldName, List<String> typeConditions) {
    return new ResponseField(responseName);
  }

  public static class Condition {
  }

  public static class CustomTypeField extends ResponseField {
    CustomTypeField(String responseName) {
      super(responseName);
    }
  }
}
