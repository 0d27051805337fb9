// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): maps a response object read through a ResponseReader.
package com.apollographql.apollo.api;

public interface ResponseFieldMapper<T> {
  T map(ResponseReader reader);
}
