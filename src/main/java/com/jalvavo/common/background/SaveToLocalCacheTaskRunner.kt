/*
 * Runs a record save in two halves. schedule converts the records, serializes them into a Bundle
 * and enqueues a SAVE_TO_LOCAL_CACHE work item. runTask, called later with that Bundle,
 * deserializes the list and saves it.
 */
package com.jalvavo.common.background

import android.content.Context
import android.os.Bundle
import androidx.work.ListenableWorker
import com.google.gson.reflect.TypeToken
import com.jalvavo.common.cache.CacheableSaveOperations
import com.jalvavo.common.cache.CachedRecord
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.model.Record

/**
 * Saves records to the local cache, and on to AppSync, from the background task service instead of
 * the main thread.
 */
object SaveToLocalCacheTaskRunner : BackgroundTaskRunner {
    private const val RECORDS = "records"

    fun schedule(records: List<Record>, context: Context) {
        val cachedRecords = CacheableSaveOperations.transformRecordsToCachedRecords(records)
        // The list crosses into the background work as one JSON string under the key RECORDS.
        val extras = Bundle().apply { putString(RECORDS, objectMapper().toJson(cachedRecords)) }
        BackgroundTaskInForegroundService.enqueueWork(CommonWorkTypes.SAVE_TO_LOCAL_CACHE, extras, context = context)
    }

    override fun runTask(data: Bundle, context: Context): ListenableWorker.Result {
        // The anonymous TypeToken subclass keeps the List<CachedRecord> element type, which
        // erasure would otherwise lose.
        val cachedRecords: List<CachedRecord> = objectMapper().fromJson(data.getString(RECORDS),
            object : TypeToken<List<CachedRecord>>() {}.type)
        CacheableSaveOperations.saveCachedRecords(cachedRecords)
        return ListenableWorker.Result.success()
    }
}
