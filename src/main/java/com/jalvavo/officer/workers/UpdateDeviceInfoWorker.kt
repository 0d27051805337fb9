/*
 * Schedules a background upload of the officer's push token and supplies the officer-specific
 * upload to the shared device-info worker base. enqueue builds a one-time request that needs the
 * network, retries with linear backoff and carries the token and the officer id as userId. It
 * submits this as unique work and then sets a preference flag, so later calls only log while the
 * flag is set. workerName and executeDeviceUpdate override hooks of BaseUpdateDeviceInfoWorker,
 * and executeDeviceUpdate sends the user id and device info through
 * AWSUpdateOfficerDeviceInfoService.
 */
package com.jalvavo.officer.workers

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.BaseUpdateDeviceInfoWorker
import com.jalvavo.common.workers.linearBackoffCriteria
import com.jalvavo.common.workers.networkRequiredConstrains
import com.jalvavo.common.workers.workManagerInstance
import com.jalvavo.model.dynamo.DevicesInfoDO
import com.jalvavo.officer.aws.AWSUpdateOfficerDeviceInfoService
import com.jalvavo.officer.aws.UpdateOfficerDeviceInfoRequest

class UpdateDeviceInfoWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseUpdateDeviceInfoWorker(appContext, workerParams) {

    companion object {
        fun enqueue(officerId: String, token: String, context: Context) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Only one pending token update is kept; the flag marks it as already scheduled
            if (preferences.getBoolean("token_update_enqueued", false)) {
                TrackerLog.i("UpdateDevicesWorker", "Token update is already enqueued, no need to repeat")
            } else {
                TrackerLog.d("UpdateDevicesWorker", "Going to enqueue device info update")
                val request = OneTimeWorkRequest.Builder(UpdateDeviceInfoWorker::class.java)
                    .networkRequiredConstrains()
                    .addTag("workflow")
                    .linearBackoffCriteria()
                    .setInputData(
                        Data.Builder().apply {
                            putString("token", token)
                            putString("userId", officerId)
                        }.build()
                    )
                    .build()
                // REPLACE cancels any pending work named UpdateDeviceInfo and puts this request in
                // its place, so at most one such request is queued.
                workManagerInstance()
                    .beginUniqueWork("UpdateDeviceInfo", ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
                // The flag is written only after enqueue returns, so an exception while building
                // or enqueueing leaves it false and a later call tries again.
                preferences.edit().putBoolean("token_update_enqueued", true).apply()
            }
        }
    }

    /**
     * This name is separate from the unique work name UpdateDeviceInfo that enqueue uses.
     */
    override fun workerName(): String {
        return "UpdateOfficerDevice"
    }

    override fun executeDeviceUpdate(userId: String, deviceInfo: DevicesInfoDO) {
        // A new service is built on every call from the worker's applicationContext.
        AWSUpdateOfficerDeviceInfoService(applicationContext).updateDeviceInfo(UpdateOfficerDeviceInfoRequest(userId, deviceInfo))
    }

}
