package com.jalvavo.common.chat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.jalvavo.common.applicationResources
import com.jalvavo.common.chatManager
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.networkRequiredConstrains
import com.jalvavo.common.workers.workManagerInstance

/**
 * Reloads the unread-message counter of every chat channel and hands each one to the app.
 */
class ReloadChatCountersWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "ReloadChatCounters"

        fun schedule() {
            val request = OneTimeWorkRequestBuilder<ReloadChatCountersWorker>()
                .networkRequiredConstrains()
                .addTag("workflow")
                .build()
            workManagerInstance().beginUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request).enqueue()
        }
    }

    override suspend fun doWork(): Result {
        val manager = chatManager() ?: return Result.retry()
        return try {
            manager.myChannelsList().forEach {
                applicationResources().unreadMessageChanged(it.channelId, it.unreadMessageCount)
            }
            Result.success()
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to reload the chat counters", e)
            Result.retry()
        }
    }
}
