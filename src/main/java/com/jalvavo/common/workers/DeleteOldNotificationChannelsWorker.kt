/*
 * Deletes every notification channel listed in the app resources' oldNotificationChannels as a
 * one-time WorkManager job. schedule() enqueues the job with no constraints or input. doWork logs
 * the count, tries each channel on its own through the notification helper, and reports success
 * even when some deletions fail.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.jalvavo.common.applicationResources
import com.jalvavo.common.context
import com.jalvavo.common.utils.TrackerLog

class DeleteOldNotificationChannelsWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val resources = applicationResources()

        val notificationHelper = resources.notificationHelper
        TrackerLog.d(TAG, "Going to delete " + resources.oldNotificationChannels.size + " notification channels")
        for (channelId in resources.oldNotificationChannels) {
            // A failure on one channel is only logged and the loop moves on, so the remaining
            // channels are still deleted.
            try {
                notificationHelper.deleteChannel(channelId)
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to delete notification channel", e)
            }
        }
        return Result.success()
    }

    companion object {
        private const val TAG = "DeleteOldChannels"

        fun schedule() {
            val workRequest = OneTimeWorkRequestBuilder<DeleteOldNotificationChannelsWorker>()
                    .build()
            WorkManager.getInstance(context()).enqueue(workRequest)
        }
    }
}
