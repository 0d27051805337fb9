/*
 * Wraps a lazily built Room database of cached records and exposes each step of a record's
 * delivery: store, mark queued, bind to a request id, mark failed or fatally failed, and delete or
 * flag for cleanup. Each method makes a single DAO call. findRecordsToProcess fixes the time
 * thresholds that decide which stored, failed and stuck rows are retried. The database is opened
 * on the first call to any method, so applicationResources() must supply a context by then. Two
 * migrations bring older schemas up to version 3.
 */
package com.jalvavo.common.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.format.DateUtils
import android.util.Log

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

import com.jalvavo.common.applicationResources
import com.jalvavo.model.Record
import com.jalvavo.model.RecordType

object CachedRecordStore {

    private const val LOG_TAG = "CachedRecordStore"
    /**
     * Seven days: a row still queued this long after its queuedTime is picked up again.
     */
    private const val STUCKED_QUEUED_RECORDS_THRESHOLD = 7 * DateUtils.DAY_IN_MILLIS
    private const val DATABASE_NAME = "cached_record_db"

    private val FAILED_STATUS_LIST = listOf(RecordStatus.syncFailed, RecordStatus.enqueueFailed)

    private val db: CachedRecordDatabase by lazy {

        Room.databaseBuilder(
            applicationResources().context,
            CachedRecordDatabase::class.java,
            DATABASE_NAME
        )
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3
            )
            .build()
    }

    /**
     * Upgrading from version 1 drops every cached row instead of converting it.
     */
    private object MIGRATION_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DELETE FROM CachedRecord")
        }
    }

    object MIGRATION_2_3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val typeToResetWithRecordIdFromWebApi = listOf(
                RecordType.markDocumentAsRead, RecordType.participantAnswersV4,
                RecordType.acceptTermsAndConditions
            ).map { it.name }.toTypedArray()

            // Replace the stored recordId with the id of the deserialized record.
            database
                .query(
                    SimpleSQLiteQuery(
                        "SELECT id, recordId, data, dataClass FROM CachedRecord WHERE type IN (?,?,?)",
                        typeToResetWithRecordIdFromWebApi
                    )
                )
                .use {
                    // Each row is handled on its own. A read or update failure is logged, that
                    // row's recordId stays as it was, and the loop moves on to the next row.
                    while (it.moveToNext()) {
                        val id = it.getLong(0)
                        val data = it.getString(2)
                        val oldRecordId = it.getString(1)
                        val dataClass = it.getString(3)

                        // A parse failure is kept here and rethrown inside the block below, so it is only logged.
                        val newRecordIdResult = runCatching { CacheableSaveOperations.readRecord(data, dataClass).id() }
                        // Used only for logging, and it stays null when parsing failed.
                        val newRecordId = newRecordIdResult.getOrNull()
                        runCatching {
                            ContentValues()
                                .apply {
                                    put("recordId", newRecordIdResult.getOrThrow())
                                }
                                .let {
                                    // With CONFLICT_NONE, an update that collides with the unique
                                    // (type, recordId) index throws, and the surrounding
                                    // runCatching catches the error and logs it.
                                    database.update(
                                        "CachedRecord",
                                        SQLiteDatabase.CONFLICT_NONE,
                                        it,
                                        "id = ?",
                                        arrayOf(id)
                                    )
                                }

                            // Reached only after the update returns without throwing.
                            Log.d(LOG_TAG, "Updated recordId from $oldRecordId to $newRecordId")
                        }
                            .onFailure {
                                Log.d(
                                    LOG_TAG,
                                    "Failed to update  recordId from $oldRecordId to $newRecordId",
                                    it
                                )
                            }
                    }
                }

            // Drop cached attendance outcome raw events
            database.delete(
                "CachedRecord",
                "type=? AND dataClass=?",
                arrayOf(RecordType.rawEvent.name, "com.jalvavo.model.AttendanceOutcome")
            )
        }
    }

    /**
     * Rows whose (type, recordId) pair already exists are skipped under the DAO's IGNORE rule.
     */
    fun storeRecords(records: Collection<CachedRecord>) {
        db.cachedRecordDao().insert(records = records)
    }

    fun markRecordAsQueued(record: Record) {
        // Matches by the record's id() and type(), so nothing changes if that record was never
        // stored.
        db.cachedRecordDao().updateQueuedTime(
            System.currentTimeMillis(),
            RecordStatus.queued,
            recordId = record.id(),
            recordType = record.type()
        )
    }

    fun associateRecordWithRequestId(recordId: String, recordType: RecordType, requestId: String) {
        db.cachedRecordDao().updateRecordInternalRequestId(
            recordId,
            recordType,
            requestId
        )
    }

    fun markRecordAsFailed(requestId: String, failureStatus: RecordStatus) {
        // Rejects any status whose isFailure is false before touching the database, so
        // failedAttempts is never raised with a non-failure status.
        if (!failureStatus.isFailure) {
            throw IllegalStateException("Only failure status could be passed to markRecordAsFailed: $failureStatus")
        }
        db.cachedRecordDao().updateRecordAsFailedByInternalRequestId(requestId, failureStatus)
    }

    fun markRecordAsFailed(recordId: String, recordType: RecordType, failureStatus: RecordStatus) {
        if (!failureStatus.isFailure) {
            throw IllegalStateException("Only failure status could be passed to markRecordAsFailed: $failureStatus")
        }
        db.cachedRecordDao().updateRecordAsFailedByRecordIdAndType(recordId, recordType, failureStatus)
    }

    /**
     * Worked case with currentTime T: the query returns stored rows older than T minus 1 minute,
     * and syncFailed or enqueueFailed rows that last failed before T minus 2 minutes with fewer
     * than 20 attempts. It also returns rows queued before T minus 7 days, up to 50 rows in all.
     * enqueueFailed rows also match the separate queue-failed case, which has no attempt limit.
     */
    fun findRecordsToProcess(): List<CachedRecord> {
        val currentTime = System.currentTimeMillis()

        // this should help to make sure we will send records that were not sent for any reason.
        // we do not expect many such records, so 1 minute for store and 2 minutes for failed records
        // should ok.
        return db.cachedRecordDao().findStuckedRecordsToProcess(
            storedStatus = RecordStatus.stored,
            storedTimeThreshold = currentTime - 1 * DateUtils.MINUTE_IN_MILLIS,
            failedStatuses = FAILED_STATUS_LIST,
            lastFailedTimeThreshold = currentTime - 2 * DateUtils.MINUTE_IN_MILLIS,
            maxFailedAttempts = 20,
            cleanupRequiredStatus = RecordStatus.cleanupRequired,
            queueFailedStatus = RecordStatus.enqueueFailed,
            queuedTimeThreshold = currentTime - STUCKED_QUEUED_RECORDS_THRESHOLD
        )
    }

    fun markRecordAsFatalFailure(record: CachedRecord) {
        // record.id!! needs a row read back from the table; a CachedRecord built in memory with a
        // null id throws here.
        db.cachedRecordDao().updateRecordStatus(record.id!!, RecordStatus.fatalFailure)
    }

    fun deleteRecordAsSyncedOrScheduleForCleanup(recordFinder: (CachedRecordDao) -> CachedRecord?): CachedRecord? {
        // The finder runs inside the DAO's transaction, so the lookup and the delete or flag
        // happen together; the found record, or null, is returned.
        return db.cachedRecordDao().deleteOrMarkForCleanup(recordFinder)
    }

    fun deleteRecord(recordId: String, recordType: RecordType) {
        db.cachedRecordDao().deleteByIdAndType(recordId, recordType)
    }
}
