package com.jalvavo.common.utils

import androidx.collection.LruCache

/**
 * @param keyExtractor function to extract cache key from function parameter
 */
class Memoize<K, T, R> (val f: (T) -> R, cacheSize: Int = 500, val keyExtractor: (T) -> K) : (T) -> R {
    private val cache = LruCache<K, R>(cacheSize)

    override fun invoke(x: T): R {
        // f must never return null: !! throws, and LruCache cannot store nulls.
        return cache[keyExtractor(x)!!] ?: f(x).also { cache.put(keyExtractor(x)!!, it!!) }
    }
}
