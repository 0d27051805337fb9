// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a GraphQL input object.
package com.apollographql.apollo.api;

public interface InputType {
  InputFieldMarshaller marshaller();
}
