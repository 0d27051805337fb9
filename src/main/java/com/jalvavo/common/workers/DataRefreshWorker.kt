package com.jalvavo.common.workers

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.jalvavo.common.utils.TrackerLog

/**
 * Base class for the background data refresh workers.
 *
 * @param D type of data
 * @property dataRefresher - [DataRefresher] implementation that is responsible for storing fresh data and applying it where needed.
 */
abstract class DataRefreshWorker<D>(private val dataRefresher: DataRefresher<D>,
                                    appContext: Context, workerParams: WorkerParameters)
    : BaseAuthenticatedWorker(appContext, workerParams) {

    /**
     * Returns identifier of user which data should be updated.
     */
    protected abstract fun userIdentifier(): String?

    /**
     * Fetches data from the server.
     */
    protected abstract fun fetchData(inputData: Data, identifier: String): D

    override suspend fun performAuthenticatedWork(): Result {
        val userId = userIdentifier()
        // Returning true here is what keeps the userId!! below from throwing; an override that
        // lets a null identifier through would fail at that point.
        if (!ensureCanRun(userId)) {
            return Result.failure()
        }

        TrackerLog.d(TAG, "Fetching data: " + workerName())

        val data: D
        try {
            data = fetchData(inputData, userId!!)
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to load data " + workerName(), e)
            // A failed periodic run is reported as failure instead of retry, so the next period
            // fetches again, while one-time requests are retried with backoff.
            return if (isPeriodicRequest()) { // don't retry periodic work execution
                Result.failure()
            } else Result.retry()
        }
        // we've successfully executed work and it will be removed from the queue
        dataRefresher.processData(data)
        return Result.success()
    }

    /**
     * Periodic requests are recognised only by the "periodic-work" tag, so whoever schedules them
     * must add it.
     */
    protected open fun isPeriodicRequest() = tags.contains("periodic-work")

    protected open fun ensureCanRun(userIdentifier: String?): Boolean {
        if (userIdentifier == null) {
            TrackerLog.w(TAG, "There is no use identifier, no need to load " + workerName())
            return false
        }
        return true
    }
}
