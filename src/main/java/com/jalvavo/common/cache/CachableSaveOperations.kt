/*
 * Hands out save operations: a synchronous cache-backed singleton, an asynchronous one from
 * application resources, and one shared coroutine wrapper around the synchronous path.
 */
package com.jalvavo.common.cache

import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.SaveOperations

/**
 * Built once, so every coroutineAsyncSaveOperations() call returns this instance.
 */
private val coroutineAsyncSaveOperations = CoroutineAsyncSaveOperations(syncSaveOperations())
/**
 * 5 × 60 × 1000 = 300,000 ms, five minutes.
 */
const val CHECK_STUCK_RECORDS_DELAY_IN_MS = 5L * 60L * 1000L

fun syncSaveOperations(): SaveOperations {
    return CacheableSaveOperations
}
fun asyncSaveOperations(): SaveOperations {
    return applicationResources().asyncSaveOperations()
}

fun coroutineAsyncSaveOperations(): SaveOperations {
    return coroutineAsyncSaveOperations
}
