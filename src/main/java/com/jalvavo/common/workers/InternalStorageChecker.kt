/*
 * A WorkManager coroutine worker that measures free space for the app's files directory and, when
 * 50 MiB or less is left, posts a low-space notification and saves a raw event holding a text
 * storage report. doWork stamps the run time into default shared preferences and then calls
 * collectAndLogStorageInformation. That method runs storageInfo on up to five app directories;
 * storageInfo takes free space from resolveAvailableInternalStorage and usage plus the largest
 * files from collectLargestFiles and traverseFolder. scheduleOnce reads the same timestamp to skip
 * a one-time run within five minutes of the last check, while schedulePeriodically keeps one
 * six-hour periodic request.
 */
package com.jalvavo.common.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.jalvavo.common.R
import com.jalvavo.common.applicationResources
import com.jalvavo.common.notificationHelper
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.utils.setLauncherIcon
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import java.io.File
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToLong

class InternalStorageChecker (appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success both when no entity id is set and after a completed check; failure comes
     * only when free space of the files directory could not be resolved. The timestamp is written
     * before collecting, so a run that later fails still counts toward scheduleOnce's five-minute
     * window.
     */
    override suspend fun doWork(): Result {
        if (applicationResources().entityId() == null) {
            TrackerLog.d(TAG, "No need to perform work, user is not logged in")
        } else {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
                putLong(CHECK_PERFORMED_AT, System.currentTimeMillis())
            }

            val storageInfo = collectAndLogStorageInformation()

            TrackerLog.d(TAG, "Storage Info:\n$storageInfo")

            val freeSpace = storageInfo.internalFiles.freeBytes

            // freeBytes is null only when resolveAvailableInternalStorage threw for filesDir; in
            // that case no notification or event is produced.
            if (freeSpace == null) return Result.failure()

            // The comparison is inclusive: exactly 52,428,800 free bytes already triggers
            // reportProblem.
            if (freeSpace <= THRESHOLD) {
                reportProblem(storageInfo)
            }
        }

        return Result.success()
    }

    private fun collectAndLogStorageInformation(): StorageInfo {
        val context = applicationContext
        val storageManager = when {
            // A StorageManager is needed only on API 26+, where resolveAvailableInternalStorage
            // uses getUuidForPath; older versions pass null and fall back to StatFs.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ContextCompat.getSystemService(context, StorageManager::class.java)!!
            else -> null
        }

        val internalFiles = context.filesDir
        val internalData = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> context.dataDir
            else -> null
        }
        val externalPublicDirectory = context.getExternalFilesDir(null)

        val internalFilesInfo = storageInfo(internalFiles, storageManager)
        val internalCacheInfo = storageInfo(context.cacheDir, storageManager)
        // dataDir exists only on API 24+, and it is skipped when it equals filesDir so the same
        // directory is not measured twice.
        val internalDataInfo = if (internalData != null && internalData != internalFiles) storageInfo(internalData, storageManager) else null
        // getExternalFilesDir and externalCacheDir return null when shared storage is unavailable,
        // leaving those report entries null.
        val externalDirectoryInfo = if (externalPublicDirectory != null) storageInfo(externalPublicDirectory, storageManager) else null
        val externalCacheInfo = context.externalCacheDir?.let { storageInfo(it, storageManager) }

        return StorageInfo(
            internalFilesInfo,
            internalDataInfo,
            internalCacheInfo,
            externalDirectoryInfo,
            externalCacheInfo
        )
    }

    private fun reportProblem(storageInfo: StorageInfo) {
        val context = applicationContext
        val app = applicationResources()
        // On API 25+ the notification opens the system manage-storage screen, and on 26+ it also
        // passes the volume UUID of filesDir and the threshold as the requested bytes. Older
        // versions open the login activity with CLEAR_TOP and the INTENT_FLAG extra set to true.
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                Intent(StorageManager.ACTION_MANAGE_STORAGE).also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        storageInfo.internalFiles.storageUid?.let { uid ->
                            it.putExtra(StorageManager.EXTRA_UUID, uid)
                        }
                        it.putExtra(StorageManager.EXTRA_REQUESTED_BYTES, THRESHOLD)
                    }
                }
            }
            else -> {
                Intent(context, app.loginActivityClass()).also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(INTENT_FLAG, true)
                }
            }
        }

        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request
                // code, so the extras always reflect this run's storage info.
                PendingIntent.getActivity(context, 150, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            }
            else -> {
                PendingIntent.getActivity(context, 155, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            }
        }

        notificationHelper().let {
            val channelDescriptor = CommonChannelDescriptors.Reminders
            // Skip if the low space notification is still shown
            val isActive = it.nativeNotificationManager.activeNotifications?.any { n -> n.id == NOTIFICATION_ID } == true
            if (!isActive) {
                it.ensureChannelCreated(channelDescriptor)

                val builder = CustomNotificationBuilder(it.context, channelDescriptor.id)
                builder.setLauncherIcon()
                    .setContentTitle(context.getString(R.string.low_space_notification_title))
                    .setContentTextAndLongText(context.getString(R.string.low_space_notification_message))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                channelDescriptor.repeatedNotificationSound?.let { sound ->
                    builder.repeatedNotificationSound(sound)
                }
                val notification = builder.build()

                // Listeners are told only after the notification has actually been posted, never
                // when it was skipped.
                it.notificationManager.notify(NOTIFICATION_ID, notification)
                for (listener in it.listeners) {
                    listener.shown(notification)
                }
            }
        }

        // The event is saved on every low-space run, even when the notification was skipped
        // because it was still showing.
        val event = RawEvent(type = RawEventType.LowSpaceOnDevice.name)
        val data = hashMapOf("storage" to storageInfo.toString())
        if (data.isNotEmpty()) {
            event.data = data
        }
        rawEventService().saveEvent(event, context)
    }

    companion object {
        const val INTENT_FLAG = "low_storage"
        private const val NOTIFICATION_ID = 91821
        private const val THRESHOLD = 50L * 1024 * 1024
        private const val CHECK_PERFORMED_AT = "isc_ch"

        private const val TAG = "InternalStorageCheck"

        /**
         * Long.MIN_VALUE marks "never checked"; a stored time later than now also counts as not
         * recent. Example: last check at t and now t+200,000 ms, which is under 300,000 ms, so
         * nothing is enqueued. REPLACE cancels a pending unique "InternalStorageChecker" request
         * and enqueues the new one.
         */
        fun scheduleOnce(context: Context) {
            // Check if the check job has run less than 5 minutes ago
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val jobWasExecutedRecently = sp.getLong(CHECK_PERFORMED_AT, Long.MIN_VALUE).let { prev ->
                prev != Long.MIN_VALUE && System.currentTimeMillis() > prev && (System.currentTimeMillis() - prev) < (1000 * 60 * 5)
            }

            val work = if (jobWasExecutedRecently) null else OneTimeWorkRequest.Builder(InternalStorageChecker::class.java).build()

            if (work != null) {
                WorkManager.getInstance(context)
                    .beginUniqueWork("InternalStorageChecker", ExistingWorkPolicy.REPLACE, work)
                    .enqueue()
            }
        }

        /**
         * KEEP leaves an existing periodic request untouched, so repeated calls do not restart the
         * six-hour interval.
         */
        fun schedulePeriodically(context: Context) {
            // Schedule once in several hours
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "PeriodicStorageChecker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(InternalStorageChecker::class.java, 6, TimeUnit.HOURS).build()
                )
        }
    }

    /**
     * internalFiles and internalCache are always present; the other entries are null when the
     * directory is unavailable or duplicates filesDir, and then print as "null" in toString.
     */
    private data class StorageInfo(
        val internalFiles: StorageEntryInfo,
        val internalData: StorageEntryInfo?,
        val internalCache: StorageEntryInfo,
        val externalFiles: StorageEntryInfo?,
        val externalCache: StorageEntryInfo?
    )  {

        override fun toString(): String {
            return StringBuilder()
                .append("internalFiles=")
                .append(internalFiles)
                .append("\n\ninternalData=")
                .append(internalData)
                .append("\n\ninternalCache=")
                .append(internalCache)
                .append("\n\nexternalFiles=")
                .append(externalFiles)
                .append("\n\nexternalCache=")
                .append(externalCache)
                .toString()
        }
    }

    /**
     * consumed and largestFiles are mutable because collectLargestFiles fills them in after
     * resolveAvailableInternalStorage has built the entry.
     */
    private data class StorageEntryInfo(
        val directory: File,
        val freeBytes: Long?,
        var consumed: Long?,
        var largestFiles: List<FileEntry>? = null,
        val storageUid: UUID?
    )  {

        override fun toString(): String {
            return StringBuilder()
                .append("Folder: ")
                .append(directory.path).append("; ")
                .append("Consumed: ")
                .also {
                    // consumed stays null when the folder traversal threw before the total was
                    // stored.
                    if (consumed == null) it.append("Unknown") else it.append(consumed!!)
                }
                .append("; Free Bytes: ")
                .also {
                    if (freeBytes == null) it.append("Unknown") else it.append(freeBytes)
                }
                .append("; UID: ")
                .also {
                    if (storageUid == null) it.append("Unknown") else it.append(storageUid)
                }
                .append("; Largest Files: ")
                .also {
                    // null means collecting files failed, and an empty list means no files or zero
                    // total bytes. Otherwise each file is shown relative to directory as
                    // path=size, separated by commas after a leading newline.
                    when (val files = largestFiles) {
                        null -> it.append("Unknown")
                        else -> if (files.isEmpty()) it.append("No Files") else {
                            var isFirst = true
                            it.append("\n")
                            files.forEach { f ->
                                if (isFirst) isFirst = false else it.append(", ")
                                it.append(f.file.toRelativeString(directory))
                                    .append("=")
                                    .append(f.size)
                            }
                        }
                    }
                }
                .toString()
        }
    }

    private data class FileEntry(
        val file: File,
        val size: Long
    )

    private fun storageInfo(dir: File, storageManager: StorageManager?): StorageEntryInfo {
        /**
         * If free-space lookup throws, an entry with every value except the directory left null is
         * used, and scanning is still attempted.
         */
        val info = try { resolveAvailableInternalStorage(dir, storageManager) } catch (t: Exception) { TrackerLog.e(TAG, "Failed to resolve free space for folder $dir"); StorageEntryInfo(dir, null, null, null, null) }

        try {
            // If the scan throws, largestFiles stays null and so does consumed, since consumed is
            // set only after the traversal finishes.
            info.largestFiles = collectLargestFiles(dir, info)
        } catch (t: Exception) {
            TrackerLog.e(TAG, "Failed to collect larges files for folder $dir")
        }

        return info
    }

    private fun collectLargestFiles(dir: File, info: StorageEntryInfo): List<FileEntry> {
        // Files are sorted by descending size and then by path, so equal-size files are not merged
        // as duplicates; the set holds every file found, not only the top ten.
        val topFiles = TreeSet(compareByDescending<FileEntry> { it.size }
            .thenBy { it.file.path }
        )
        // Serves as a mutable total that the traversal lambda can update.
        val accumulatedDiskUse = AtomicLong(0L)
        traverseFolder(dir) {
            it.length().also { fSize ->
                topFiles.add(FileEntry(it, fSize))
                accumulatedDiskUse.addAndGet(fSize)
            }
        }

        info.consumed = accumulatedDiskUse.get()

        return when {
            topFiles.isEmpty() || accumulatedDiskUse.get() == 0L -> emptyList()
            else -> {
                // Up to 10 largest files, stopping once they cover 80% of the used space
                val targetAccumulatedSize = (accumulatedDiskUse.get() * 0.8).roundToLong()
                var accumulatedLargeFilesSize = 0L
                topFiles.asSequence()
                    .take(10)
                    .takeWhile {
                        (accumulatedLargeFilesSize < targetAccumulatedSize).also { _ ->
                            accumulatedLargeFilesSize += it.size
                        }
                    }
                    .toList()
            }
        }
    }

    private fun traverseFolder(dir: File, fef: (File) -> Unit) {
        // listFiles returns null for a non-directory or on an I/O error; such entries are skipped
        // silently.
        val files = dir.listFiles()

        if (files != null) {
            for (file in files) {
                // Anything that is not a regular file is recursed into; for a non-directory,
                // listFiles yields null and ends that branch.
                if (file.isFile) {
                    fef(file)
                } else {
                    traverseFolder(file, fef)
                }
            }
        }
    }

    private fun resolveAvailableInternalStorage(dir: File, storageManager: StorageManager?): StorageEntryInfo {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // getAllocatableBytes counts space the system could free by clearing cached data,
                // so it can exceed the raw free space on the volume.
                val uuid = storageManager!!.getUuidForPath(dir)
                val available = storageManager.getAllocatableBytes(uuid)

                StorageEntryInfo(dir, available, null, null, uuid)
            }
            else -> {
                val stat = StatFs(dir.absolutePath)
                // Block size times available blocks gives the free bytes usable by the app on API
                // levels below 26.
                val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
                StorageEntryInfo(dir, bytesAvailable, null, null, null)
            }
        }
    }
}
