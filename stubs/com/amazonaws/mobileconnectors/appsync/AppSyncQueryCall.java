// Stand-in for the AWS AppSync Android SDK (not served by any registry): a query call, whose answer source can be chosen.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public interface AppSyncQueryCall<T> extends GraphQLCall<T> {
  AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher);
}
