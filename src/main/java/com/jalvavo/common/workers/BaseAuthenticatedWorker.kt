/*
 * Runs a coroutine worker's job only once authentication succeeds. doWork calls
 * timedOutAuthentication first and hands over to performAuthenticatedWork, which each subclass
 * supplies along with workerName.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalvavo.common.aws.timedOutAuthentication
import com.jalvavo.common.utils.TrackerLog

/**
 * A worker whose work needs a signed-in user: it authenticates first and retries later when that
 * fails.
 */
abstract class BaseAuthenticatedWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    protected val TAG: String
        get() = workerName()

    abstract fun workerName(): String

    abstract suspend fun performAuthenticatedWork(): Result

    override suspend fun doWork(): Result {
        try {
            timedOutAuthentication(applicationContext)
        } catch (e: Exception) {
            TrackerLog.w(TAG, "Not authenticated, ${workerName()} will retry", e)
            // Any exception, not only a timeout, makes WorkManager schedule this run again later.
            return Result.retry()
        }
        return performAuthenticatedWork()
    }
}
