/*
 * Each store owns a named worker handler, and addRecords and cleanupRecords only post work to it
 * and return at once. Posted work runs on the handler's looper in the order posted. A save task
 * checks canProcess, marks each record queued, then saves it, and turns any exception into an
 * enqueueFailed status for that record.
 */
package com.jalvavo.common.cache

import com.amazonaws.mobileconnectors.appsync.HandlerWithThread
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.AppSyncSaveOperations
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.Record
import com.jalvavo.model.S3Upload

/**
 * Hands cached records to AppSync on its own worker thread while canProcess allows it; records it
 * cannot hand on stay in the cache for the stuck-record scan.
 */
class AppSyncRecordStore(private val name: String, private val requiresAuth: Boolean, private val canProcess: () -> Boolean) {
    private val worker = HandlerWithThread("AppSyncWorker-$name")

    fun addRecords(records: List<Record>) {
        worker.handler.post {
            // Checked when the task runs, not when addRecords was called; if it is false, the
            // whole batch is left untouched.
            if (!canProcess()) {
                TrackerLog.i(TAG, "Store $name (requires auth: $requiresAuth) cannot process now, ${records.size} records stay cached")
                return@post
            }
            records.forEach { record ->
                try {
                    CachedRecordStore.markRecordAsQueued(record)
                    AppSyncSaveOperations.saveRecord(record, applicationResources().context)
                } catch (e: Exception) {
                    CacheableSaveOperations.markRecordAsFailed(e, "recordId ${record.id()}, recordType ${record.type()}") {
                        CachedRecordStore.markRecordAsFailed(record.id(), record.type(), RecordStatus.enqueueFailed)
                    }
                }
            }
        }
    }

    fun cleanupRecords(records: List<Record>) {
        worker.handler.post {
            records.forEach { record ->
                try {
                    /**
                     * For uploads the local file is removed before the cached row; if file cleanup
                     * throws, deleteRecord is skipped and the row stays.
                     */
                    if (record is S3Upload) {
                        FileCleanup(record.localFilePath).cleanup()
                    }
                    CachedRecordStore.deleteRecord(record.id(), record.type())
                } catch (e: Exception) {
                    TrackerLog.e(TAG, "Failed to clean up record ${record.id()} in store $name", e)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AppSyncRecordStore"
    }
}
