// Stand-in for the AWS AppSync Android SDK (not served by any registry): the answer to a kept mutation.
package com.amazonaws.mobileconnectors.appsync;

import org.json.JSONArray;

public class PersistentMutationsResponse {
  private final JSONArray errors;
  private final String recordIdentifier;

  public PersistentMutationsResponse(JSONArray errors, String recordIdentifier) {
    this.errors = errors;
    this.recordIdentifier = recordIdentifier;
  }

  public JSONArray getErrorsJSONObject() {
    return errors;
  }

  public String getRecordIdentifier() {
    return recordIdentifier;
  }
}
