// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): argument checks used by the generated classes.
package com.apollographql.apollo.api.internal;

public final class Utils {
  private Utils() {
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
