/*
 * Refreshes the locally stored list of cases that offer chat through the shared DataRefreshWorker
 * flow. The companion schedules either one unique run, which yields to a run already queued, or a
 * recurring run every 180 minutes that replaces any existing schedule. The overrides supply the
 * worker name, the officer id as the user identifier and the fetched data. That data is built from
 * cases with a chat channel and is sorted by case id.
 */
package com.jalvavo.officer.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.DataRefreshWorker
import com.jalvavo.common.workers.networkRequiredConstrains
import com.jalvavo.common.workers.workManagerInstance
import com.jalvavo.officer.OfficerManagerUtils
import com.jalvavo.officer.aws.AWSSearchCasesService
import java.util.concurrent.TimeUnit

/**
 * A [DataRefreshWorker] implementation, which is responsible to refresh list of cases available for chat
 *
 */

class ChatListDataRefreshWorker(appContext: Context, workerParams: WorkerParameters) : DataRefreshWorker<ChatData>(ChatListDataRefresher, appContext, workerParams) {
    companion object {
        const val WORKER_NAME = "ChatListDataRefrWrkr"
        private const val PERIODIC_WORKER_NAME = "PeriodicChatListDataRefrWrkr"
        private const val PERIODIC_INTERVAL_MINUTES = 180L

        /**
         * Enqueues a single refresh that waits for network. KEEP means a pending or running
         * request with the same unique name wins, and this one is dropped. Retries back off
         * linearly, starting at 10 seconds.
         */
        fun scheduleReload() {
            val workRequest =
                OneTimeWorkRequestBuilder<ChatListDataRefreshWorker>()
                    // Additional configuration
                    .addTag("workflow")
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .networkRequiredConstrains()
                    .build()

            workManagerInstance()
                .beginUniqueWork(WORKER_NAME, ExistingWorkPolicy.KEEP, workRequest)
                .enqueue()
        }

        /**
         * REPLACE cancels any existing periodic schedule. The initial delay equals the interval,
         * so the first run comes about 180 minutes after scheduling, not immediately.
         */
        fun schedulePeriodicReload() {
            val workRequest =
                PeriodicWorkRequestBuilder<ChatListDataRefreshWorker>(PERIODIC_INTERVAL_MINUTES, TimeUnit.MINUTES)
                    // Additional configuration
                    .addTag("periodic-work")
                    .networkRequiredConstrains()
                    .setInitialDelay(PERIODIC_INTERVAL_MINUTES, TimeUnit.MINUTES)
                    .build()

            workManagerInstance()
                .enqueueUniquePeriodicWork(PERIODIC_WORKER_NAME, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
        }
    }

    override fun workerName(): String {
        return WORKER_NAME
    }

    override fun userIdentifier(): String? {
        val officerSettings = OfficerManagerUtils.getOfficerSettings(applicationContext)
        // Null when no officer settings are found for this context.
        return officerSettings?.officerId
    }

    override fun fetchData(inputData: Data, identifier: String): ChatData {

        // Cases without a chat channel id are dropped, so the non-null assertion holds. The
        // channel id goes into the chatChannelUrl field. Sorting by case id keeps the stored order
        // the same across refreshes.
        val chatItems = AWSSearchCasesService(applicationContext)
            .loadCasesAvailableForChat()
            .filter { it.chatChannelId != null }
            .map { ChatItem(it.id, it.chatChannelId!!) }
            .sortedBy { it.caseId }

        TrackerLog.i(TAG, "Fetched #${chatItems.size} chat channels")

        return ChatData(chatItems)
    }
}
