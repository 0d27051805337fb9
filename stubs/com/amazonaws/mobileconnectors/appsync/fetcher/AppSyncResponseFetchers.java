// Stand-in for the AWS AppSync Android SDK (not served by any registry): where a query's answer is taken from; this client keeps no cache, so every answer comes from the network.
package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

public final class AppSyncResponseFetchers {
  public static final ResponseFetcher NETWORK_FIRST = new ResponseFetcher() { };

  private AppSyncResponseFetchers() {
  }
}
