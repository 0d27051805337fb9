// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): writes a response object.
package com.apollographql.apollo.api;

public interface ResponseFieldMarshaller {
  void marshal(ResponseWriter writer);
}
