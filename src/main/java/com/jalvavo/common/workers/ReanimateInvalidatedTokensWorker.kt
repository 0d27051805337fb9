/*
 * Restores the user's AWS session in the background by signing in again with the stored
 * authentication. schedule enqueues a single, uniquely named one-time request. doWork loads the
 * stored credentials, initializes AWSMobileClient when its configuration is still null, and then
 * signs in through signInSuspended. Missing credentials, or a sign-in that ends in any state other
 * than DONE, both finish as success. Only thrown exceptions lead to a retry.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.results.SignInState
import com.jalvavo.common.auth.AWSAuthenticationManager
import com.jalvavo.common.aws.initializeAWS
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.signInSuspended
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class ReanimateInvalidatedTokensWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    companion object {

        private const val TAG = "ReanimateTokensWorker"

        private const val WORKER_NAME = "ReanimateInvalidatedTokens"

        /**
         * Sent as validation data on every sign-in this worker makes, naming the entry point and
         * the workflow.
         */
        private val SIGN_IN_VALIDATION_DATA = mapOf(
            "entryPoint" to "android",
            "workflow" to "reanimate-tokens"
        )

        fun schedule() {
            // With linear backoff, the retry delay grows by 10 seconds per attempt, giving about
            // 10, 20 and then 30 seconds for the first three retries.
            val worker =
                OneTimeWorkRequestBuilder<ReanimateInvalidatedTokensWorker>().setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS
                )
            // With KEEP, a call made while a request with this name is still pending or running is
            // ignored, so at most one reanimation is queued at a time.
            workManagerInstance().beginUniqueWork(
                WORKER_NAME,
                ExistingWorkPolicy.KEEP,
                worker.networkRequiredConstrains().addTag("workflow").build()
            ).enqueue()
        }
    }

    override fun doWork(): Result {
        TrackerLog.i(TAG, "Trying to reanimate tokens")

        val auth = AWSAuthenticationManager.getAuthentication(applicationContext)
        // Without stored authentication there is nothing to sign in with, so returning success
        // stops WorkManager from retrying a run that cannot succeed.
        if (auth == null) {
            TrackerLog.i(TAG, "There is no info available, cannot reanimate tokens")

            return Result.success()
        }

        val mobileClient = AWSMobileClient.getInstance()

        // doWork runs on a background thread, so runBlocking is used to wait for the suspending
        // initialization and sign-in.
        return runBlocking {
            // The client is initialized only while its configuration is null, so a client that is
            // already set up is reused as is.
            if (mobileClient.configuration == null) {
                try {
                    initializeMobileClient()
                } catch (exception: Exception) {
                    TrackerLog.e(TAG, "Failed to initialize mobile client", exception)

                    return@runBlocking retryOrFailOnExceededAttempts()
                }
            }

            return@runBlocking try {
                val signInResult = signInSuspended(mobileClient, auth, SIGN_IN_VALIDATION_DATA)
                if (signInResult.signInState == SignInState.DONE) {
                    TrackerLog.i(TAG, "Sign in succeeded, tokens reanimated")
                    Result.success()
                } else {
                    TrackerLog.e(
                        TAG, "Sign in failed, sign-in result is ${signInResult.signInState}, ${signInResult.parameters}"
                    )
                    Result.success()
                }
            } catch (exception: Exception) {
                TrackerLog.e(TAG, "Sign in failed", exception)

                retryOrFailOnExceededAttempts()
            }
        }
    }

    /**
     * Logs the current runAttemptCount and asks WorkManager to run the work again with the backoff
     * set in schedule.
     */
    private fun retryOrFailOnExceededAttempts(): Result {
        TrackerLog.i(TAG, "Will retry reanimation/sign-in attempt #$runAttemptCount")
        return Result.retry()
    }

    internal suspend fun initializeMobileClient(): UserStateDetails {
        TrackerLog.i(TAG, "Initializing mobile client")
        return initializeAWS()
    }
}
