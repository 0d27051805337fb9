// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): one step of the chain an operation passes through.
package com.apollographql.apollo.interceptor;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.UUID;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;

public interface ApolloInterceptor {
  void interceptAsync(@Nonnull InterceptorRequest request, @Nonnull ApolloInterceptorChain chain,
      @Nonnull Executor dispatcher, @Nonnull CallBack callBack);

  void dispose();

  final class InterceptorRequest {
    public final Operation operation;
    public final UUID uniqueId = UUID.randomUUID();

    public InterceptorRequest(Operation operation) {
      this.operation = operation;
    }
  }

  interface CallBack {
    void onResponse(@Nonnull Response response);

    void onFailure(@Nonnull ApolloException e);
  }
}
