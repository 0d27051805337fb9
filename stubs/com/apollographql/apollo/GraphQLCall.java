// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): a call that sends one operation and reports its answer.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

public interface GraphQLCall<T> {
  void enqueue(Callback<T> callback);

  abstract class Callback<T> {
    public abstract void onResponse(@Nonnull Response<T> response);

    public abstract void onFailure(@Nonnull ApolloException e);
  }
}
