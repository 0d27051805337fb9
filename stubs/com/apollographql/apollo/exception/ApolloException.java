// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): the failure of an operation.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {
  public ApolloException(String message) {
    super(message);
  }

  public ApolloException(String message, Throwable cause) {
    super(message, cause);
  }
}
