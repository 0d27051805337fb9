// Stand-in for the AWS AppSync Android SDK (not served by any registry): a subscription: delivers each event the backend publishes for it until it is cancelled.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.util.Cancelable;

import javax.annotation.Nonnull;

public interface AppSyncSubscriptionCall<T> extends Cancelable {
  void execute(@Nonnull Callback<T> callback);

  interface Callback<T> {
    void onResponse(@Nonnull Response<T> response);

    void onFailure(@Nonnull ApolloException e);

    void onCompleted();
  }
}
