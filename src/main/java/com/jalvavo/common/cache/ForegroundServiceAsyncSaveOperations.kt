/*
 * Wraps another SaveOperations. Saves requested on the main thread are handed to
 * SaveToLocalCacheTaskRunner for scheduling, while saves from other threads run directly on the
 * delegate. The delegate is not called on the main-thread path.
 */
package com.jalvavo.common.cache

import android.content.Context
import com.jalvavo.common.aws.SaveOperations
import com.jalvavo.common.background.SaveToLocalCacheTaskRunner
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.model.Record

class ForegroundServiceAsyncSaveOperations(val delegate: SaveOperations) : SaveOperations {

    override fun saveRecord(record: Record, context: Context) {
        TrackerLog.d(TAG, "Saving a record async ${record.id()}, record type: ${record.type()}")
        // A single record is wrapped in a one-element list because the runner's schedule call
        // takes a list of records.
        if (isOnMainThread()) SaveToLocalCacheTaskRunner.schedule(listOf(record), context)
        else delegate.saveRecord(record, context)
    }

    override fun saveRecords(records: List<Record>, context: Context) {
        TrackerLog.d(TAG, "Saving records async $records")
        if (isOnMainThread()) SaveToLocalCacheTaskRunner.schedule(records, context)
        else delegate.saveRecords(records, context)
    }

    companion object {
        const val TAG = "FS-AsyncSaveOperations"
    }
}
