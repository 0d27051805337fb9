/*
 * Deletes leftover .Fabric folders and picasso-cache folders from the app's internal and external
 * file and cache directories. scheduleCleanup enqueues a unique one-time FileCleanupWorker unless
 * a private preferences file says cleanup already completed or five attempts have been used. The
 * worker calls cleanup, which raises the attempt count and runs cleanFolder in one IO coroutine
 * per root directory. It sets the completed flag only if no folder reported failure. Deletion
 * errors are logged and also saved as raw FileCleanupFailure events.
 */
package com.jalvavo.common.cleanup

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.workManagerInstance
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import java.io.File
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

object FileCleanupRoutine {

    private const val TAG = "FileCleanup"
    private const val COMPLETED = "comp"
    private const val ATTEMPT = "att"

    private fun prefs(context: Context) = context.getSharedPreferences("filecleanup", Context.MODE_PRIVATE)

    fun scheduleCleanup(context: Context) {
        if (prefs(context).getBoolean(COMPLETED, false))
            return

        val attempts: Int = prefs(context).getInt(ATTEMPT, 0)
        // The count rises at the start of every cleanup run, so after five failed or interrupted
        // runs it reaches 5 and scheduling stops for good.
        if (attempts >= 5) {
            TrackerLog.i(TAG, "Max attempts to clean files reached: $attempts")
            return
        }

        // KEEP under a fixed unique name means that, while a cleanup request is still queued or
        // running, a new call leaves that request in place instead of adding another.
        workManagerInstance()
            .enqueueUniqueWork(
                "filecleanup",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(FileCleanupWorker::class.java)
                    .build()
            )
    }

    fun cleanup(context: Context, scope: CoroutineScope) {
        val prefs = prefs(context)
        val previousAttempts = prefs.getInt(ATTEMPT, 0)
        // Counted before any deletion, so a run that crashes or is killed midway still uses up one
        // attempt.
        prefs.edit {
            putInt(ATTEMPT, previousAttempts + 1)
        }

        // listOfNotNull drops an external list whose lookup threw, and filterNotNull removes null
        // entries for storage volumes that are unavailable.
        val locations: List<File> =
            listOfNotNull<List<File>>(
                listOf(context.filesDir, context.cacheDir),
                runCatching { context.getExternalFilesDirs(null).filterNotNull() }.getOrNull(),
                runCatching { context.externalCacheDirs.filterNotNull() }.getOrNull()
            )
                .flatten()

        var failed = false

        val jobs = locations.map { folder ->
            scope.launch(Dispatchers.IO) {
                // Each root folder gets its own IO coroutine, and any false result marks the whole
                // run as failed.
                if (!cleanFolder(folder, context)) {
                    failed = true
                }
            }
        }

        // Only mark as completed once every folder has been processed
        scope.launch {
            jobs.joinAll()
            // On any failure COMPLETED stays unset, so the next scheduleCleanup call enqueues
            // another attempt until the cap is reached.
            if (!failed) {
                prefs.edit {
                    putBoolean(COMPLETED, true)
                }
            }
        }
    }

    /**
     * Returns true only if neither step failed, and a missing .Fabric or picasso-cache folder
     * counts as success. The two steps sit in separate try blocks, so a Fabric failure does not
     * skip the Picasso step.
     */
    internal fun cleanFolder(folder: File, context: Context): Boolean {
        val TAG = TAG
        TrackerLog.i(TAG, "Looking for folder cleanup: ${folder.path}")
        var failed = false

        try {
            val fabricFolder = File(folder, ".Fabric")
            if (fabricFolder.exists() && fabricFolder.isDirectory) {
                TrackerLog.i(TAG, "Cleaning up fabric folder: ${fabricFolder.path}")
                val fabricDeleted = try {
                    fabricFolder.deleteRecursively()
                } catch (e: Exception) {
                    trackRawEvent("Failed to delete fabric folder ${fabricFolder.path}\n${Log.getStackTraceString(e)}", context)
                    // Rethrown after the event is recorded, so the outer catch marks the folder
                    // failed and logs it.
                    throw e
                }
                if (!fabricDeleted) {
                    failed = true
                    trackRawEvent("Failed to deleteRecursively fabric folder ${fabricFolder.path}", context)
                }
            }
        } catch (ex: Throwable) {
            failed = true
            TrackerLog.e(TAG, "Failed to delete the fabric folder in ${folder.path}", ex)
        }
        try {
            val picassoFolder = findPicassoCacheFolder(folder)
            if (picassoFolder != null) {
                TrackerLog.i(TAG, "Cleaning picasso cache folder in path ${folder.path}: ${picassoFolder.path}")
                val picassoDeleted = try {
                    picassoFolder.deleteRecursively()
                } catch (e: Exception) {
                    trackRawEvent("Failed to delete picasso cache folder ${picassoFolder.path}\n${Log.getStackTraceString(e)}", context)
                    throw e
                }
                if (!picassoDeleted) {
                    failed = true
                    trackRawEvent("Failed to deleteRecursively picasso cache folder ${picassoFolder.path}", context)
                }
            }
        } catch (ex: Throwable) {
            failed = true
            TrackerLog.e(TAG, "Failed to detect/delete picasso cache folder in ${folder.path}", ex)
        }
        return !failed
    }

    private fun trackRawEvent(reason: String, context: Context) {
        // Any failure while saving the event is swallowed, so reporting never interrupts cleanup.
        runCatching<Unit> {
            rawEventService()
                .saveEvent(
                    RawEvent(
                        type = RawEventType.FileCleanupFailure.name
                    ).apply {
                        val map = hashMapOf<String, Any>(
                            "reason" to reason
                        )
                        if (map.isNotEmpty()) {
                            data = map
                        }
                    },
                    context
                )
        }
    }

    /**
     * Depth-first search that returns the first directory named picasso-cache below dir, checking
     * each child's name before descending into it. Only that first match is deleted for each root.
     * When listFiles returns null, nothing is searched at that level.
     */
    private fun findPicassoCacheFolder(dir: File): File? {
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                if (file.name == "picasso-cache") return file
                findPicassoCacheFolder(file)?.let {
                    return it
                }
            }
        }
        return null
    }

}
