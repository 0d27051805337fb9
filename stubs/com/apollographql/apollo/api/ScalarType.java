// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a custom GraphQL scalar.
package com.apollographql.apollo.api;

public interface ScalarType {
  String typeName();

  Class javaType();
}
