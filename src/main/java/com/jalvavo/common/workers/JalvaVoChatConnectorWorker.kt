/*
 * Connects the user to JalvaVo chat in background work and then registers this device's Firebase
 * messaging token with that chat manager. schedule enqueues one unique one-time request that
 * carries the user id and optional name. performAuthenticatedWork logs in, publishes the manager
 * in application resources, then fetches the token and registers it. The process-wide
 * pendingRegistration field marks a manager that is logged in but not yet registered, so a retry
 * skips login and repeats only registration.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.jalvavo.common.applicationResources
import com.jalvavo.common.chat.JalvaVoChatManager
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class JalvaVoChatConnectorWorker(context: Context, workerParams: WorkerParameters) : BaseAuthenticatedWorker(context, workerParams) {
    companion object {
        private const val PARAM_USER_ID = "userId"
        private const val PARAM_NAME = "name"

        private const val WORK_NAME = "JalvaVoChatConnect"

        // Manager that is logged in and stored but whose device token is not registered yet.
        @Volatile
        private var pendingRegistration: JalvaVoChatManager? = null

        /**
         * REPLACE under a single work name cancels any queued or running connect attempt, so only
         * the latest user id and name are used. Failed runs are retried with linear backoff.
         */
        fun schedule(userId: String, name:String?) {
            workManagerInstance().beginUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(JalvaVoChatConnectorWorker::class.java).networkRequiredConstrains()
                            .addTag("workflow")
                            .setInputData(Data.Builder().apply {
                                this.putString(PARAM_USER_ID, userId)
                                // A null name is left out of the input data, so
                                // inputString(PARAM_NAME) reads back null.
                                if(name != null) {
                                    this.putString(PARAM_NAME, name)
                                }
                            }.build())
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.SECONDS)
                            .build()
            ).enqueue()
        }
    }

    override suspend fun performAuthenticatedWork(): Result {
        // A manager is stored only after a successful login; once one is set and its device token
        // is registered, this returns success, including on a retry.
        val connected = applicationResources().chatManager
        // The check compares identity, so a stored manager whose token registration is still
        // pending falls through to the registration step.
        if (connected != null && connected !== pendingRegistration) {
            TrackerLog.i("JalvavoChat", "Chat is already connected, nothing to do")
            return Result.success()
        }
        TrackerLog.d("JalvavoChat", "Connecting to JalvaVo chat")

        // schedule always puts a user id. If it is missing, the exception is thrown before the try
        // below, so it does not become a retry here.
        val userId = inputString(PARAM_USER_ID)!!
        val name = inputString(PARAM_NAME)
        // A manager still here is the one whose registration is pending, so login is skipped.
        val jalvaVoChatManager = connected as? JalvaVoChatManager ?: JalvaVoChatManager(userId, name)
        return withContext(Dispatchers.IO) {
            try {

                if (connected == null) {
                    // After 20 seconds withTimeout throws TimeoutCancellationException, which the
                    // catch below handles like any other failure.
                    withTimeout(20_000) {
                        suspendCancellableCoroutine<Boolean> { cont ->
                            jalvaVoChatManager.loginToChat({
                                cont.resume(true)
                            }, {
                                cont.resumeWithException(it)
                            })
                        }
                    }

                    // The manager is stored and marked pending before the token is fetched. If a
                    // later step fails, the retry finds it and skips login.
                    applicationResources().chatManager = jalvaVoChatManager
                    pendingRegistration = jalvaVoChatManager
                    jalvaVoChatManager.onConnected()

                    TrackerLog.d("JalvavoChat", "Chat connected successfully, Obtaining device token")

                    applicationResources().afterChatConnected()
                }

                val deviceToken = withTimeout(20_000) {
                    FirebaseMessaging.getInstance().token.await()
                }

                withTimeout(20_000) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        jalvaVoChatManager.registerDevice(deviceToken, {
                            cont.resume(true)
                        }, {
                            cont.resumeWithException(it)
                        })
                    }
                }

                // The field is cleared only if it still refers to this manager, so a different
                // pending manager is left in place.
                if (pendingRegistration === jalvaVoChatManager) {
                    pendingRegistration = null
                }
                Result.success()
            } catch (ex: Exception) {
                TrackerLog.e("JalvavoChat", "Failed to login to chat", ex)
                rawEventService().saveEvent(RawEvent(type = RawEventType.ChatConnectionFailed.name).also {
                    it.data = hashMapOf("error" to ex.message)
                }, applicationContext)
                // A retry reruns the whole method, and the pending check decides whether login is
                // repeated.
                return@withContext Result.retry()
            }
        }

    }

    override fun workerName(): String {
        return "JalvaVoChatConnector"
    }

}
