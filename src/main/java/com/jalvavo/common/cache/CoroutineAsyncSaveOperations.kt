/*
 * Wraps another SaveOperations so that saves requested on the main thread are launched as
 * coroutines on the default dispatcher, while saves from any other thread run directly on the
 * delegate. Either way, the delegate does the actual saving.
 */
package com.jalvavo.common.cache

import android.content.Context
import com.jalvavo.common.aws.SaveOperations
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.model.Record
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineAsyncSaveOperations(val delegate: SaveOperations) : SaveOperations {
    /**
     * One scope is created per wrapper and is never cancelled in this class, so launched saves are
     * not tied to any caller's lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun saveRecord(record: Record, context: Context) {
        TrackerLog.d(TAG, "Saving a record async ${record.id()}, record type: ${record.type()}")
        // Off the main thread the call blocks until the delegate returns.
        if (isOnMainThread())
            coroutineScope.launch { delegate.saveRecord(record, context) }
        else
            delegate.saveRecord(record, context)
    }

    override fun saveRecords(records: List<Record>, context: Context) {
        TrackerLog.d(TAG, "Saving records async $records")
        if (isOnMainThread())
            coroutineScope.launch { delegate.saveRecords(records, context) }
        else
            delegate.saveRecords(records, context)
    }

    companion object {
        const val TAG = "CR-AsyncSaveOperations"
    }
}
