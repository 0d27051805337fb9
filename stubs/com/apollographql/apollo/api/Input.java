// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): an optional input value; an absent one is left out of the request.
package com.apollographql.apollo.api;

import javax.annotation.Nullable;

public final class Input<V> {
  public final V value;
  public final boolean defined;

  private Input(V value, boolean defined) {
    this.value = value;
    this.defined = defined;
  }

  public static <V> Input<V> fromNullable(@Nullable V value) {
    return new Input<>(value, true);
  }

  public static <V> Input<V> absent() {
    return new Input<>(null, false);
  }
}
