package com.jalvavo.common.utils

import androidx.collection.LruCache

/**
 * Keeps at most maxSize entries; an entry is dropped once it is older than ttlMillis.
 */
class TimedCache<K : Any, V : Any>(maxSize: Int, private val ttlMillis: Long) {
    private val cache = LruCache<K, Pair<V, Long>>(maxSize)

    @Synchronized
    operator fun get(key: K): V? {
        val (value, storedAt) = cache[key] ?: return null
        if (System.currentTimeMillis() - storedAt > ttlMillis) {
            cache.remove(key)
            return null
        }
        return value
    }

    @Synchronized
    operator fun set(key: K, value: V) {
        cache.put(key, value to System.currentTimeMillis())
    }
}
