/*
 * Declares the Room queries over CachedRecord rows: inserts, lookups, status and failure updates,
 * deletes, and one query that selects rows to retry. Rows are addressed by the generated id, by
 * the (recordId, type) pair, or by internalRequestId. deleteOrMarkForCleanup is the one
 * non-abstract method. It runs a caller-supplied lookup and then either deletes the row or flags
 * it, all in one transaction.
 */
package com.jalvavo.common.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.jalvavo.model.RecordType

@Dao
abstract class CachedRecordDao {
    /**
     * Because of IGNORE, inserting a row whose (type, recordId) pair already exists leaves the
     * stored row untouched and adds nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(record: CachedRecord)

    /**
     * The same conflict rule applies to each element: any element that collides is skipped, and
     * the others are still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(records: Collection<CachedRecord>)

    /**
     * Clearing queuedTime takes the row out of the queued case in findStuckedRecordsToProcess,
     * because a null queuedTime never compares as older than a threshold.
     */
    @Query("UPDATE CachedRecord SET internalRequestId = :requestId, queuedTime = null WHERE recordId = :recordId AND type = :recordType")
    abstract fun updateRecordInternalRequestId(recordId: String, recordType: RecordType, requestId: String)

    /**
     * Several rows may share a request id; LIMIT 1 returns one of them, in no defined order.
     */
    @Query("SELECT * FROM CachedRecord WHERE internalRequestId = :requestId LIMIT 1")
    abstract fun findByInternalRequestId(requestId: String): CachedRecord?

    @Query("SELECT * FROM CachedRecord WHERE recordId = :recordId AND type = :type LIMIT 1")
    abstract fun findByRecordIdAndType(recordId: String, type: RecordType): CachedRecord?

    @Transaction
    open fun deleteOrMarkForCleanup(recordFinder: (CachedRecordDao) -> CachedRecord?): CachedRecord? =
        recordFinder.invoke(this)?.apply rec@{
            // Rows of types that need local cleanup are kept and flagged. The update goes by the
            // generated id, so the record returned by the finder must have been read from the
            // table.
            if (type.requiresLocalCleanup) {
                updateRecordStatusNoTrasaction(id!!, RecordStatus.cleanupRequired)
            } else {
                delete(this@rec)
            }
        }

    @Query("UPDATE CachedRecord SET queuedTime = :time, status = :status WHERE recordId = :recordId AND type = :recordType")
    abstract fun updateQueuedTime(time: Long, status: RecordStatus, recordId: String, recordType: RecordType)

    @Query("UPDATE CachedRecord SET status = :status WHERE id = :recordId")
    abstract fun updateRecordStatus(recordId: Long, status: RecordStatus)

    @Query("UPDATE CachedRecord SET status = :status WHERE id = :recordId")
    abstract fun updateRecordStatusNoTrasaction(recordId: Long, status: RecordStatus)

    @Query(
        """
        UPDATE
            CachedRecord
        SET
            status = :status,
            failedAttempts = (failedAttempts +1),
            lastFailedTime = :currentTime
        WHERE
            internalRequestId = :requestId"""
    )
    /**
     * Each call adds one to failedAttempts and stamps lastFailedTime, and it does this for every
     * row carrying this request id.
     */
    abstract fun updateRecordAsFailedByInternalRequestId(
        requestId: String,
        status: RecordStatus,
        currentTime: Long = System.currentTimeMillis()
    )

    @Query(
        """
        UPDATE
            CachedRecord
        SET
            status = :status,
            failedAttempts = (failedAttempts +1),
            lastFailedTime = :currentTime
        WHERE
            recordId = :recordId AND type = :recordType"""
    )
    /**
     * Works like the request-id variant, but matches by (recordId, type), which the unique index
     * limits to at most one row.
     */
    abstract fun updateRecordAsFailedByRecordIdAndType(
        recordId: String,
        recordType: RecordType,
        status: RecordStatus,
        currentTime: Long = System.currentTimeMillis()
    )

    @Query("DELETE FROM CachedRecord WHERE type = :recordType AND recordId = :recordId")
    abstract fun deleteByIdAndType(recordId: String, recordType: RecordType)

    /**
     * Removes every row with this request id, not just one.
     */
    @Query("DELETE FROM CachedRecord WHERE internalRequestId = :requestId")
    abstract fun deleteByRequestId(requestId: String)

    /**
     * Inside the brackets AND binds tighter than OR, so each line is a separate case. The trailing
     * storedTime test applies to all of them, so even cleanupRequired rows wait until they are
     * older than storedTimeThreshold. Results are grouped by type in descending order, oldest
     * storedTime first within each type, and capped at limit.
     */
    @Query(
        """
        SELECT
            *
        FROM
            CachedRecord
        WHERE
            (
                status = :storedStatus AND storedTime < :storedTimeThreshold
                OR status IN (:failedStatuses) AND lastFailedTime < :lastFailedTimeThreshold AND failedAttempts < :maxFailedAttempts
                OR status = :cleanupRequiredStatus
                OR status = :queueFailedStatus AND lastFailedTime < :lastFailedTimeThreshold
                OR status = :queuedStatus AND queuedTime < :queuedTimeThreshold AND failedAttempts < :maxFailedAttempts
            ) AND storedTime < :storedTimeThreshold
        ORDER BY
            type DESC, storedTime
        LIMIT
            :limit"""
    )
    abstract fun findStuckedRecordsToProcess(
        storedStatus: RecordStatus,
        storedTimeThreshold: Long,
        failedStatuses: List<RecordStatus>,
        lastFailedTimeThreshold: Long,
        maxFailedAttempts: Int,
        cleanupRequiredStatus: RecordStatus,
        queueFailedStatus: RecordStatus,
        queuedStatus: RecordStatus = RecordStatus.queued,
        queuedTimeThreshold: Long,
        limit: Int = 50
    ): List<CachedRecord>

    @Delete
    abstract fun delete(record: CachedRecord)
}
