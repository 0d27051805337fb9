/*
 * WorkManager worker that runs FileCleanupRoutine.cleanup on the IO dispatcher.
 */
package com.jalvavo.common.cleanup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCleanupWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            // withContext waits for the coroutines that cleanup launches in this scope, so success
            // is returned only after they finish, even if folders failed.
            FileCleanupRoutine.cleanup(applicationContext, this)
        }
        return Result.success()
    }
}
