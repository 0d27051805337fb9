package com.jalvavo.common.cache

import android.content.Context
import android.os.Handler
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.SaveOperations
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.jalvavo.model.Record
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CacheableSaveOperations : SaveOperations {
    const val TAG = "CacheableSaveOps"

    private val dataClassCache = java.util.HashMap<String,Class<*>>()
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val authenticatedAppSyncStore = AppSyncRecordStore("Auth", true, { applicationResources().wasLoggedIn() })
    private val unauthenticatedAppSyncStore : AppSyncRecordStore = AppSyncRecordStore("UnAuth", false, { true })

    lateinit internal var handler: Handler

    /**
     * Handler() binds to the calling thread's Looper, so call this on a thread that has one,
     * before any scheduling.
     */
    fun initialize() {
        handler = Handler()
    }

    fun scheduleStuckAndFailedRecords() {
        TrackerLog.d(TAG, "Going to schedule stuck/failed records")
        coroutineScope.launch {
            scheduleStuckAndFailedRecordsImpl()
            // The next check is posted only after this pass has finished. If initialize() has not
            // run, the lateinit handler throws here.
            handler.postDelayed(ScheduleStuckOperationsRunnable, CHECK_STUCK_RECORDS_DELAY_IN_MS)
        }
    }

    /**
     * Loads all unprocessed records from the cache and decides if the records should go directly to cleanup
     * or should be sent to AppSync.
     */
    internal fun scheduleStuckAndFailedRecordsImpl() {
        val unprocessedRecords = CachedRecordStore.findRecordsToProcess()

        if (unprocessedRecords.isEmpty()) {
            TrackerLog.d(TAG, "There is no un-processed records to send to AppSync")
            return
        }

        // partition puts matching records first. Records that are not cleanupRequired or queued
        // are resent, and the rest go to cleanup. The comparison is by reference (!==).
        val (recordsManageByAppSync, recordsForCleanup) = unprocessedRecords.partition { it.status !== RecordStatus.cleanupRequired && it.status !== RecordStatus.queued }

        if (recordsManageByAppSync.isNotEmpty()) {
            TrackerLog.i(TAG, "Found ${recordsManageByAppSync.size} cached records to send to AppSync")
            sendRecordsToAppSync(unmapCachedRecords(recordsManageByAppSync))
        }

        if (recordsForCleanup.isNotEmpty()) {
            TrackerLog.i(TAG, "Found ${recordsForCleanup.size} cached records to cleanup")
            addRecordsForCleanup(recordsForCleanup)
        }
    }

    /**
     * Adds records to AppSync for clean up
     * @param[records] List of records to add for cleanup
     */
    fun addRecordsForCleanup(records: List<CachedRecord>) {
        if (records.isEmpty()) {
            return
        }

        val unmapped = unmapCachedRecords(records)
        // Can be empty when every record failed to decode.
        if (unmapped.isNotEmpty()) {
            unauthenticatedAppSyncStore.cleanupRecords(unmapped)
        }
    }


    private fun unmapCachedRecords(records: List<CachedRecord>) : List<Record> {
        val objectMapper = objectMapper()

        // Records that fail to decode are left out of the result. Each one is reported as a raw
        // AppSyncFailure event and marked as a fatal failure. A failure to mark it is only logged,
        // so one bad record never stops the rest.
        return records.mapNotNull { cachedRecord ->
            try {
                cachedRecordToRecord(cachedRecord, objectMapper)
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to decode record ${cachedRecord.data}, class: ${cachedRecord.dataClass}", e)

                val rawEventService = rawEventService()
                val rawEvent = RawEvent(type = RawEventType.AppSyncFailure.name)
                val eventData = hashMapOf<String, Any?>(Pair("error", "Cached record could not be decoded"), Pair("errorMessage", e.message))
                if (eventData.isNotEmpty()) {
                    rawEvent.data = eventData
                }
                rawEventService.saveEvent(rawEvent, applicationResources().context)

                try {
                    CachedRecordStore.markRecordAsFatalFailure(cachedRecord)
                } catch (e : Exception) {
                    TrackerLog.e(TAG, "Failed to update record status to fatal failure $cachedRecord", e)
                }

                null
            }
        }
    }

    fun cachedRecordToRecord(cachedRecord: CachedRecord, objectMapper: Gson = objectMapper()): Record {
        return readRecord(cachedRecord.data, cachedRecord.dataClass, objectMapper)
    }

    fun readRecord(data: String, clazz: String, objectMapper: Gson = objectMapper()): Record {
        // Caches Class.forName lookups by name. An unknown name throws ClassNotFoundException, and
        // the cast throws if the class is not a Record.
        val dataClazz : Class<*> = dataClassCache.getOrPut(clazz) {
            val dataClazz =  Class.forName(clazz)
            dataClazz
        }

        return objectMapper.fromJson(data, dataClazz) as Record
    }


    /**
     * Saves the provided record in the cache and sends it to AppSync
     *
     * @param[record] Record to send
     */
    override fun saveRecord(record: Record, context: Context) {
        saveRecords(listOf(record), context)

    }

    /**
     * Transforms the provided records into cached records
     *
     * @param[records] Records to transform
     */
    fun transformRecordsToCachedRecords(records: List<Record>): List<CachedRecord> {
        val objectMapper = objectMapper()

        return records.map {
            //here we build the actual model that will be saved and sent.
            CachedRecord(
                    recordId = it.id(),
                    type = it.type(),
                    dataClass = it.javaClass.name,
                    data = objectMapper.toJson(it)
            )
        }
    }

    override fun saveRecords(records: List<Record>, context: Context) {
        if (records.isEmpty()) {
            return
        }

        // Records are cached before they are sent, so a send that never finishes still leaves them
        // for the stuck-record scan.
        val cachedRecords = transformRecordsToCachedRecords(records)

        //first save the records in the cache
        CachedRecordStore.storeRecords(cachedRecords)

        //send them to appSyncStore
        sendRecordsToAppSync(records)
    }

    /**
     * Sent the provided stored messages to the api and update the cache
     *
     * @param[cachedRecords] Stored messages to send
    */
    fun saveCachedRecords(cachedRecords: List<CachedRecord>) {

        //first save the records in the cache
        CachedRecordStore.storeRecords(cachedRecords)

        //send them to appSyncStore
        sendRecordsToAppSync(unmapCachedRecords(cachedRecords))
    }

    private fun sendRecordsToAppSync(records: List<Record>) {
        // Each batch goes to the store that matches its auth requirement. An empty list sends
        // nothing.
        records.groupBy { it.type().authType.requiresAuth }.forEach { (requiresAuth, groupedRecords) ->
            (if (requiresAuth) authenticatedAppSyncStore else unauthenticatedAppSyncStore).addRecords(groupedRecords)
        }
    }

    /***
     * @param[recordIdentifier] Used for logging. Represents the identifier of the operations
     * @param[recordFinder] method to find the record we want to update
     */
    fun markRecordAsCompleted(recordIdentifier: String, recordFinder: (CachedRecordDao) -> CachedRecord?) {
        // A failure here is logged and treated as no record, so the cleanup step below is skipped.
        val cachedRecord = try {
            CachedRecordStore.deleteRecordAsSyncedOrScheduleForCleanup(recordFinder)
        } catch (ex: Exception) {
            TrackerLog.e(
                    TAG,
                    "Failed to delete/schedule for cleanup mutation with $recordIdentifier as failed",
                    ex
            )
            null
        }

        // Only record types that need local cleanup are handed to the cleanup store.
        if (cachedRecord != null && cachedRecord.type.requiresLocalCleanup) {
            try {
                addRecordsForCleanup(listOf(cachedRecord))
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to add record for cleanup $cachedRecord", e)
            }
        }


    }

    /**
     * This method is responsible for logging error messages in case any error happened while sync records to api.
     *
     * @param[e] the error that occurred
     * @param[recordIdentifier] Used for logging. Represents the identifier of the operations
     * @param[updater] Updater method that updates the status of the record.

     */
    fun markRecordAsFailed(e: Throwable?, recordIdentifier: String, updater: () -> Unit) {
        TrackerLog.e(
                TAG,
                "Mutation with $recordIdentifier has failed, updating the status and scheduling for retry",
                e
        )

        // Updater errors are logged and swallowed, so a failing status update never reaches the
        // caller.
        try {
            updater.invoke()
        } catch (ex: Exception) {
            TrackerLog.e(TAG, "Failed to mark mutation with $recordIdentifier as failed", ex)
        }
    }

}
