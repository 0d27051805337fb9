// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): an S3 complex object sent with a mutation.
package com.apollographql.apollo.api;

public interface S3InputObjectInterface {
  String bucket();

  String key();

  String region();

  String localUri();

  String mimeType();
}
