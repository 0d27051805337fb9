// Stand-in for the AWS AppSync Android SDK (not served by any registry): the failure of a kept mutation.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.exception.ApolloException;

public class PersistentMutationsError {
  private final String recordIdentifier;
  private final ApolloException exception;

  public PersistentMutationsError(String recordIdentifier, ApolloException exception) {
    this.recordIdentifier = recordIdentifier;
    this.exception = exception;
  }

  public String getRecordIdentifier() {
    return recordIdentifier;
  }

  public ApolloException getException() {
    return exception;
  }
}
