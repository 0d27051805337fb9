// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): the name of an operation.
package com.apollographql.apollo.api;

public interface OperationName {
  String name();
}
