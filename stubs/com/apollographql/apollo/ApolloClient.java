// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): holds the interceptors every operation passes through before it is sent.
package com.apollographql.apollo;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class ApolloClient {
  private final List<ApolloInterceptor> applicationInterceptors = new ArrayList<>();

  public List<ApolloInterceptor> interceptors() {
    return applicationInterceptors;
  }
}
