/*
 * Registers a push token with the chat manager held in the app resources, as unique one-time
 * background work. When no chat manager exists yet, schedule() asks the resources to connect to
 * chat instead of enqueuing anything. Otherwise it enqueues a network-constrained request that
 * carries the token. performAuthenticatedWork reads the token back and turns the callback-based
 * registerDevice into a suspend call bounded by a timeout.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.jalvavo.common.applicationResources
import com.jalvavo.common.utils.TrackerLog
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class JalvaVoTokenUpdateWorker(context: Context, workerParams: WorkerParameters)
    : BaseAuthenticatedWorker(context, workerParams) {

    companion object {
        private const val WORK_NAME = "jalvaVoTokenUpd"

        private const val PARAM_TOKEN = "token"

        fun schedule(token: String, context: Context) {
            val resources = applicationResources()
            if (resources.chatManager == null) {
                resources.connectToChat(context)
            } else {
                // tagged as a workflow event
                val tokenUpdateWorkRequest = OneTimeWorkRequestBuilder<JalvaVoTokenUpdateWorker>().networkRequiredConstrains()
                        .addTag("workflow")
                        .setInputData(Data.Builder().putString(PARAM_TOKEN, token).build())
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.SECONDS)
                        .build()
                // REPLACE under a fixed work name means a newer token cancels a still-pending
                // request for an older one, so only the latest token is sent.
                workManagerInstance().beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, tokenUpdateWorkRequest).enqueue()
            }
        }
    }


    override suspend fun performAuthenticatedWork(): Result {
        TrackerLog.d(TAG, "Going to update push token in jalvaVo to jalvaVo chat")
        // in case user is already logged into the app but jalvaVo hasn't been initialised yet
        val chatManager = applicationResources().chatManager
        if (chatManager == null) {
            TrackerLog.d(TAG, "ChatManager is not available")
            // Reported as success rather than retry, so the request leaves the queue without the
            // token being registered.
            return Result.success()
        }
        // The token is put under PARAM_TOKEN by schedule(); the non-null assertion throws if the
        // work has no such input.
        val token = inputString(PARAM_TOKEN)!!
        try {
            // registration timeout in milliseconds
            withTimeout(15000L) {
                // On timeout, withTimeout cancels this block and throws, and the catch below turns
                // that into a retry with the 5-second linear backoff set in schedule().
                suspendCancellableCoroutine<Boolean> { continuation ->
                    chatManager.registerDevice(token,
                            {continuation.resume(true)},
                            {continuation.resumeWithException(it)})
                }
            }
            return Result.success()
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to register new device token in chat", e)
            return Result.retry()
        }
    }

    override fun workerName() = "SendbirdTokenUpd"
}
