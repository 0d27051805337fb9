// Stand-in for the Apollo GraphQL API bundled with the AWS AppSync Android SDK (not served by any registry): builds the read-only argument maps of the generated classes.
package com.apollographql.apollo.api.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UnmodifiableMapBuilder<K, V> {
  private final Map<K, V> map;

  public UnmodifiableMapBuilder(int initialCapacity) {
    map = new LinkedHashMap<>(initialCapacity);
  }

  public UnmodifiableMapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }

  public Map<K, V> build() {
    return Collections.unmodifiableMap(map);
  }
}
