// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): writes input fields (variables, input objects).
package com.apollographql.apollo.api;

import java.io.IOException;

public interface InputFieldMarshaller {
  void marshal(InputFieldWriter writer) throws IOException;
}
