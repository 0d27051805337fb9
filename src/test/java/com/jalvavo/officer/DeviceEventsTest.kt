/*
 * Robolectric tests of how device broadcasts become officer raw events. Each test opens the
 * dashboard and waits until the officer settings are saved, then sends system broadcasts and
 * inspects the rawEvent requests the backend received. The second test reads the app's Room cache
 * directly. It shows that a refused event stays cached with status syncFailed, then is sent and
 * removed once the backend accepts again and the clock moves forward.
 */
package com.jalvavo.officer

import android.content.Intent
import android.os.Looper
import androidx.room.Room
import com.jalvavo.common.cache.CachedRecordDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceEventsTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openDashboard() {
        Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup()
        // Broadcasts are sent only after the officer settings exist, and the officer id is checked
        // on each event.
        waitUntil { OfficerManagerUtils.getOfficerSettings(app) != null }
    }

    private fun rawEvents(type: String) = backend.received("rawEvent").filter { it["type"].asString == type }

    @Test
    fun bootShutdownBatteryAndPowerEventsReachTheBackendAsTheOfficersRawEvents() {
        openDashboard()
        // The six broadcasts pair in order with the six event types listed below.
        listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_SHUTDOWN, Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_OKAY,
            Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED).forEach { app.sendBroadcast(Intent(it)) }

        val types = listOf("BootCompleted", "DeviceShutDown", "BatteryLevelLow", "BatteryLevelOk", "PowerConnected", "PowerDisconnected")
        waitUntil { types.all { rawEvents(it).isNotEmpty() } }
        // Every received event of these types must use the officer operation and carry the id
        // "off-100".
        types.flatMap(::rawEvents).forEach {
            assertEquals("CreateRawEventOfficer", it["operation"].asString)
            assertEquals("off-100", it["officerId"].asString)
        }
    }

    /** The cache runs on Robolectric's clock here, so the test can let pass the five minutes after which the app looks for stuck records. */
    @Test
    @Config(instrumentedPackages = ["com.jalvavo.common.cache"])
    fun aRawEventTheBackendRefusedStaysCachedAndIsSentWhenStuckRecordsAreNextChecked() {
        openDashboard()
        // The database is opened under the file name "cached_record_db", so it reads the same
        // CachedRecord table the app writes.
        val cache = Room.databaseBuilder(app, CachedRecordDatabase::class.java, "cached_record_db").build().openHelper.readableDatabase
        // The query returns the status of each cached record whose data contains BootCompleted.
        // The sequence ends when the cursor has no next row, and use closes the cursor.
        fun cachedBootStatuses() = cache.query("SELECT status FROM CachedRecord WHERE data LIKE ?", arrayOf("%BootCompleted%"))
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }

        backend.refuse(true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Exactly one matching record is expected, and it must be marked syncFailed.
        waitUntil { cachedBootStatuses() == listOf("syncFailed") }

        // The refusal is lifted before the clock moves, so the retry can succeed.
        backend.refuse(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // Success needs both the event at the backend and its record gone from the cache.
        waitUntil { rawEvents("BootCompleted").isNotEmpty() && cachedBootStatuses().isEmpty() }
    }
}
