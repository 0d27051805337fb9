package com.jalvavo.common.workers

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.WorkerParameters
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.resolveDeviceInfo
import com.jalvavo.model.dynamo.DevicesInfoDO

/**
 * Sends this device's info with the push token given as input "token" for the user given as input
 * "userId".
 */
abstract class BaseUpdateDeviceInfoWorker(appContext: Context, workerParams: WorkerParameters)
    : BaseAuthenticatedWorker(appContext, workerParams) {

    companion object {
        private const val TOKEN_UPDATE_ENQUEUED = "token_update_enqueued"

        /**
         * A token update is due unless one is already enqueued for the current token.
         */
        fun shouldUpdateToken(context: Context): Boolean =
            !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TOKEN_UPDATE_ENQUEUED, false)

        /**
         * Called when a new token arrives, so that the next update is enqueued again.
         */
        fun invalidateTokenEnqueued(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(TOKEN_UPDATE_ENQUEUED).apply()
        }
    }

    abstract fun executeDeviceUpdate(userId: String, deviceInfo: DevicesInfoDO)

    override suspend fun performAuthenticatedWork(): Result {
        val userId = inputString("userId") ?: return Result.failure()
        val deviceInfo = applicationContext.resolveDeviceInfo().copy(token = inputString("token"))
        return try {
            executeDeviceUpdate(userId, deviceInfo)
            Result.success()
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to update the device info", e)
            Result.retry()
        }
    }
}
