// Stand-in for the Apollo GraphQL runtime bundled with the AWS AppSync Android SDK (not served by any registry): something that can be cancelled.
package com.apollographql.apollo.internal.util;

public interface Cancelable {
  void cancel();
}
