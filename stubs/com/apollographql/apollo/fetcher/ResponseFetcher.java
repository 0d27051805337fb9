// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): where an answer is taken from (network or cache).
package com.apollographql.apollo.fetcher;

public interface ResponseFetcher {
}
