// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): a GraphQL operation with its document, variables and response mapper.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
  String queryDocument();

  V variables();

  ResponseFieldMapper<D> responseFieldMapper();

  T wrapData(D data);

  OperationName name();

  String operationId();

  interface Data {
    ResponseFieldMarshaller marshaller();
  }

  class Variables {
    protected Variables() {
    }

    public Map<String, Object> valueMap() {
      return Collections.emptyMap();
    }

    public InputFieldMarshaller marshaller() {
      return writer -> { };
    }
  }
}
