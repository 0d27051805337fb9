/*
 * Reports a feature restore on this device to a backend lambda function. schedule enqueues a
 * one-time request carrying the feature name and the time of scheduling. doWork reads these back,
 * authenticates, and calls closeDeviceFailureFunction with the logged-in party and the device
 * info. A missing logged-in entity ends the work as failed. Any exception during authentication or
 * the call causes a retry.
 */
package com.jalvavo.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.jalvavo.common.aws.CloseDeviceFailureProblemRequest
import com.jalvavo.common.aws.timedOutAuthentication
import com.jalvavo.common.applicationResources
import com.jalvavo.common.commonLambdaFunctions
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.resolveDeviceInfo
import com.jalvavo.model.epochMillisToEpochSeconds

class ReportSuccessfulIssueResolutionWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "ReportSuccIssueRes"

        private const val TIME = "time"
        private const val FEATURE = "feature"

        fun schedule(feature: String) {
            TrackerLog.i(TAG, "Scheduling feature restore submission: $feature")
            workManagerInstance().enqueue(OneTimeWorkRequestBuilder<ReportSuccessfulIssueResolutionWorker>().networkRequiredConstrains()
                .addTag("workflow")
                .setInputData(Data.Builder().apply {
                    // The time is captured at scheduling, not when the work runs, so delayed runs
                    // and retries still report the original moment.
                    putLong(TIME, System.currentTimeMillis())
                    putString(FEATURE, feature)
                }.build()).linearBackoffCriteria().build())
        }
    }

    override suspend fun doWork(): Result {
        // schedule always sets FEATURE, so the non-null assertion holds for requests made through
        // it; a request without it would throw here.
        val feature = inputString(FEATURE)!!

        TrackerLog.i(TAG, "Going to report feature restore $feature")

        val entityId = applicationResources().entityId()
        // With no logged-in entity there is no party to report for, and failure ends the work
        // without retries.
        if (entityId == null) {
            TrackerLog.i(TAG, "There is not logged in user")

            return Result.failure()
        }

        val partyType = applicationResources().partyType()

        return try {
            // Authentication runs before the lambda call; if it throws, the catch below asks for a
            // retry.
            timedOutAuthentication(applicationContext)

            commonLambdaFunctions().closeDeviceFailureFunction(
                CloseDeviceFailureProblemRequest(
                    partyId = PartyId(entityId, partyType.v2),
                    feature = feature,
                    time = epochMillisToEpochSeconds(inputData.getLong(TIME, System.currentTimeMillis())),
                    deviceInfo = applicationContext.resolveDeviceInfo()
                )
            )

            Result.success()
        } catch (exception: Exception) {
            TrackerLog.e(TAG, "Failed to report issue resolution", exception)

            // Any exception, whether from authentication or from the lambda call, leads to a retry
            // under the request's backoff settings.
            Result.retry()
        }
    }
}
