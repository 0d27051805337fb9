/*
 * Calls BaseApplication.registerGlobalReceivers with the application's receiverRegistrations on a
 * repeating schedule. schedulePeriodicWork enqueues one uniquely named periodic request. Each run
 * of doWork makes the registration call and reports success whether or not it threw.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalvavo.common.BaseApplication
import com.jalvavo.common.utils.TrackerLog
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Register all global receivers from {@link BaseApplication} in background.
 */
class RegisterGlobalReceiversWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {

        private const val TAG = "RegGlobReceivers"
        private const val WORKER_NAME = "RegisterGlobalReceiversWorker"

        /**
         * The interval is clamped to at least 15 minutes, the WorkManager minimum: a request for 5
         * becomes 15, while 30 stays 30.
         */
        fun schedulePeriodicWork(intervalInMinutes: Long = 15) {
            val work = PeriodicWorkRequest.Builder(
                RegisterGlobalReceiversWorker::class.java,
                max(15L, intervalInMinutes),
                TimeUnit.MINUTES
            ).addTag("periodic-work").build()
            // KEEP leaves an already enqueued periodic request in place, so a later call with a
            // different interval does not change the existing schedule.
            workManagerInstance().enqueueUniquePeriodicWork(
                WORKER_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
        }
    }

    override fun doWork(): Result {
        TrackerLog.i(TAG, "Going to register global receivers")

        try {
            BaseApplication.registerGlobalReceivers(
                BaseApplication.receiverRegistrations,
                applicationContext
            )
        } catch (ex: Exception) {
            TrackerLog.e(TAG, "Failed to register global receivers", ex)
        }

        // Success is returned even after a logged failure, so a failed registration is not retried
        // before the next period comes round.
        return Result.success()
    }
}
