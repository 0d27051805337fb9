// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a field of a response object; its response name is its JSON key.
package com.apollographql.apollo.api;

import java.util.List;
import java.util.Map;

public class ResponseField {
  private final String responseName;
  private final String fieldName;
  private final boolean optional;

  ResponseField(String responseName, String fieldName, boolean optional) {
    this.responseName = responseName;
    this.fieldName = fieldName;
    this.optional = optional;
  }

  public String responseName() {
    return responseName;
  }

  public String fieldName() {
    return fieldName;
  }

  public boolean optional() {
    return optional;
  }

  public static ResponseField forString(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static ResponseField forInt(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static ResponseField forDouble(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static ResponseField forBoolean(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static ResponseField forObject(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static ResponseField forList(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, List<Condition> conditions) {
    return new ResponseField(responseName, fieldName, optional);
  }

  public static CustomTypeField forCustomType(String responseName, String fieldName, Map<String, Object> arguments,
      boolean optional, ScalarType scalarType, List<Condition> conditions) {
    return new CustomTypeField(responseName, fieldName, optional, scalarType);
  }

  public static ResponseField forFragment(String responseName, String fieldName, List<String> typeConditions) {
    return new ResponseField(responseName, fieldName, false);
  }

  public static class Condition {
  }

  public static class CustomTypeField extends ResponseField {
    private final ScalarType scalarType;

    CustomTypeField(String responseName, String fieldName, boolean optional, ScalarType scalarType) {
      super(responseName, fieldName, optional);
      this.scalarType = scalarType;
    }

    public ScalarType scalarType() {
      return scalarType;
    }
  }
}
