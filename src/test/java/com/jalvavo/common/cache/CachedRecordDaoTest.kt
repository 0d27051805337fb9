/*
 * Exercises the Room DAO for cached records against an in-memory database. Records are inserted,
 * moved through queued, failed and cleanup states, and the stuck-record query is checked for which
 * ones it hands back for processing. The helpers record and stuck give every row and threshold a
 * time relative to one fixed now.
 */
package com.jalvavo.common.cache

import android.app.Application
import androidx.room.Room
import com.jalvavo.model.RecordType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedRecordDaoTest {
    /**
     * Main-thread queries are allowed so each DAO call runs synchronously in the test; JUnit
     * builds a new instance per test, so every test gets an empty database, closed afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CachedRecordDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.cachedRecordDao()
    /**
     * Read once, so stored times and query thresholds share one base; with minute at 60,000 ms,
     * the default age of 10 gives storedTime = now - 600,000.
     */
    private val now = System.currentTimeMillis()
    private val minute = 60_000L

    @After
    fun close() = db.close()

    private fun record(id: String, type: RecordType = RecordType.rawEvent, storedMinutesAgo: Long = 10) =
        CachedRecord(recordId = id, type = type, data = "{}", dataClass = "x", storedTime = now - storedMinutesAgo * minute)

    /**
     * Thresholds: stored rows older than one minute, failed rows whose last failure is older than
     * two minutes with a cap of 20 attempts, and queued rows older than seven days (7*24*60
     * minutes).
     */
    private fun stuck() = dao.findStuckedRecordsToProcess(
        storedStatus = RecordStatus.stored, storedTimeThreshold = now - minute,
        failedStatuses = listOf(RecordStatus.syncFailed, RecordStatus.enqueueFailed),
        lastFailedTimeThreshold = now - 2 * minute, maxFailedAttempts = 20,
        cleanupRequiredStatus = RecordStatus.cleanupRequired, queueFailedStatus = RecordStatus.enqueueFailed,
        queuedTimeThreshold = now - 7 * 24 * 60 * minute
    ).map { it.recordId }.toSet()

    @Test
    fun recordsMoveThroughTheirStatusesAndComeBackWhenStuck() {
        dao.insert(listOf(record("stored"), record("fresh", storedMinutesAgo = 0), record("queued"), record("failed"),
            record("upload", RecordType.s3Upload)))
        // Same id and type with other data; the later check that data is still "{}" shows a
        // duplicate insert keeps the first row.
        dao.insert(record("stored").copy(data = "duplicate"))
        dao.updateQueuedTime(now, RecordStatus.queued, "queued", RecordType.rawEvent)
        dao.updateRecordInternalRequestId("failed", RecordType.rawEvent, "request-1")
        // Marks the row found by its request id as failed three minutes ago; the check below
        // expects its failedAttempts to rise to 1.
        dao.updateRecordAsFailedByInternalRequestId("request-1", RecordStatus.syncFailed, now - 3 * minute)

        assertEquals("{}", dao.findByRecordIdAndType("stored", RecordType.rawEvent)!!.data)
        assertEquals(1, dao.findByInternalRequestId("request-1")!!.failedAttempts)
        // "fresh" is younger than a minute and "queued" was queued now, so neither is returned;
        // "failed" last failed three minutes ago, past the two-minute threshold.
        assertEquals(setOf("stored", "failed", "upload"), stuck())

        // A completed upload is kept for its local cleanup; any other completed record is removed.
        dao.deleteOrMarkForCleanup { it.findByRecordIdAndType("upload", RecordType.s3Upload) }
        // deleteOrMarkForCleanup is handed a lookup run against the DAO; the rawEvent row it finds
        // is deleted, so the lookup afterwards returns null.
        dao.deleteOrMarkForCleanup { it.findByInternalRequestId("request-1") }
        assertEquals(RecordStatus.cleanupRequired, dao.findByRecordIdAndType("upload", RecordType.s3Upload)!!.status)
        assertNull(dao.findByInternalRequestId("request-1"))
    }

    @Test
    fun failedRecordsAreRetriedAfterTwoMinutesAndAtMostTwentyTimes() {
        dao.insert(listOf(record("recent"), record("exhausted"), record("enqueue")))
        dao.updateRecordAsFailedByRecordIdAndType("recent", RecordType.rawEvent, RecordStatus.syncFailed, now)
        repeat(20) {
            dao.updateRecordAsFailedByRecordIdAndType("exhausted", RecordType.rawEvent, RecordStatus.syncFailed, now - 3 * minute)
            dao.updateRecordAsFailedByRecordIdAndType("enqueue", RecordType.rawEvent, RecordStatus.enqueueFailed, now - 3 * minute)
        }

        // "recent" failed less than two minutes ago; "exhausted" reached 20 syncFailed attempts
        // and drops out, while the assertion expects "enqueue", with 20 enqueueFailed attempts,
        // still to be returned.
        assertEquals(setOf("enqueue"), stuck())
    }
}
