package com.jalvavo.model

/**
 * Each updated entry pairs two T values; every collection defaults to empty.
 */
data class Changes<T> (
        val added: Collection<T> = emptyList(),
        val removed: Collection<T> = emptyList(),
        val updated: Collection<Pair<T, T>> = emptyList())
