/*
 * Runs three WorkManager jobs under Robolectric and checks what each one leaves behind. The
 * storage check posts a low-space notice and reports an event to the backend. The file cleanup
 * removes an old image cache and is scheduled only once. The channel worker deletes two old
 * notification channels. For the storage test, the "mount" binder service is replaced with a
 * dynamic proxy that reports a chosen free space, and an @After step puts the saved service back
 * into ShadowServiceManager's reflected map.
 */
package com.jalvavo.officer

import android.app.NotificationManager
import android.content.Context
import android.os.storage.IStorageManager
import android.os.storage.StorageManager
import android.os.storage.VolumeInfo
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.jalvavo.common.cleanup.FileCleanupRoutine
import com.jalvavo.common.workers.DeleteOldNotificationChannelsWorker
import com.jalvavo.common.workers.InternalStorageChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WorkersTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private val workManager get() = WorkManager.getInstance(app)

    /**
     * The private static map is reached by reflection so that restoreStorage can put the saved
     * service back under its key.
     */
    @Suppress("UNCHECKED_CAST")
    private val systemServices = ShadowServiceManager::class.java.getDeclaredField("binderServices")
        .apply { isAccessible = true }.get(null) as MutableMap<String, Any>

    /**
     * Read when the test instance is built, before any test has replaced the service.
     */
    private val robolectricStorage = systemServices.getValue("mount")

    /** The device's storage service, with one volume holding all of the app's folders and [freeBytes] free on it. */
    private fun storageWithFreeBytes(freeBytes: Long) {
        val volume = VolumeInfo("private", VolumeInfo.TYPE_PRIVATE, null, null).apply { path = "/" }
        // Only getVolumes and getAllocatableBytes give an answer; any other call on the proxy
        // returns null.
        val storage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStorageManager::class.java)) { _, method, _ ->
            when (method.name) {
                "getVolumes" -> arrayOf(volume)
                "getAllocatableBytes" -> freeBytes
                else -> null
            }
        } as IStorageManager
        ShadowServiceManager.addBinderService("mount", IStorageManager::class.java, storage)
    }

    /** Robolectric keeps system services from one test to the next, so the next test gets Robolectric's own back. */
    @After
    fun restoreStorage() {
        systemServices["mount"] = robolectricStorage
    }

    @Test
    fun lowStorageIsReportedWithANoticeThatAsksTheStorageSettingsForTheMissingSpace() {
        // With 10 MiB free (10 × 1024 × 1024 bytes), the notice below must ask for 50 MiB.
        storageWithFreeBytes(10L * 1024 * 1024)
        Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup()
        // The worker is enqueued only after the signed-in dashboard has stored the officer
        // settings.
        waitUntil { OfficerManagerUtils.getOfficerSettings(app) != null }

        workManager.enqueue(OneTimeWorkRequest.Builder(InternalStorageChecker::class.java).build())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { notifications.getNotification(91821) != null }
        val notice = notifications.getNotification(91821)
        assertEquals("reminders2", notice.channelId)
        val opened = shadowOf(notice.contentIntent).savedIntent
        assertEquals(StorageManager.ACTION_MANAGE_STORAGE, opened.action)
        assertEquals(50L * 1024 * 1024, opened.getLongExtra(StorageManager.EXTRA_REQUESTED_BYTES, 0))
        waitUntil { backend.received("rawEvent").any { it["type"].asString == "LowSpaceOnDevice" } }
    }

    @Test
    fun theFileCleanupScheduledAtStartDeletesPicassosOldCacheAndIsNotScheduledAgain() {
        fun cleanups() = workManager.getWorkInfosForUniqueWork("filecleanup").get()
        // The cleanup runs as unique work named "filecleanup" when the app starts; singleOrNull
        // stays null until exactly one entry exists.
        waitUntil { cleanups().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertFalse(File(app.cacheDir, "picasso-cache").exists())

        // Scheduling again must leave the unique work's info list unchanged, so no second run is
        // enqueued.
        val ranAtStart = cleanups()
        FileCleanupRoutine.scheduleCleanup(app)
        assertEquals(ranAtStart, cleanups())
    }

    @Test
    fun theOldNotificationChannelsAreDeletedAndTheirSuccessorsKept() {
        // Exactly one request tagged with the worker's class name already exists before the
        // explicit schedule.
        assertEquals(1, workManager.getWorkInfosByTag(DeleteOldNotificationChannelsWorker::class.java.name).get().size)
        val channels = NotificationManagerCompat.from(app)
        // tasks2 is created next to the two old ids so the test can show that it survives.
        listOf("tasks", "updates", "tasks2").forEach {
            channels.createNotificationChannel(NotificationChannelCompat.Builder(it, NotificationManagerCompat.IMPORTANCE_LOW).setName(it).build())
        }

        DeleteOldNotificationChannelsWorker.schedule()

        waitUntil { channels.getNotificationChannel("tasks") == null && channels.getNotificationChannel("updates") == null }
        assertNotNull(channels.getNotificationChannel("tasks2"))
    }
}
