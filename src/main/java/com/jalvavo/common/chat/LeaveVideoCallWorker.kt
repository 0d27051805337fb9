/*
 * Reports leaving a video conference as background work that survives the caller. schedule packs
 * the conference id and the JSON-encoded party into the input data and enqueues a one-time
 * request. Later, performAuthenticatedWork reads those values back and sends the leave action. A
 * failed call returns retry, so WorkManager reruns the work with linear backoff.
 */
package com.jalvavo.common.chat

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.VideoConferenceActionRequest
import com.jalvavo.common.aws.VideoConferenceActionType
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.common.utils.toJson
import com.jalvavo.common.workers.BaseAuthenticatedWorker
import com.jalvavo.common.workers.inputString
import com.jalvavo.common.workers.networkRequiredConstrains
import com.jalvavo.common.workers.workManagerInstance
import java.util.concurrent.TimeUnit

class LeaveVideoCallWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseAuthenticatedWorker(appContext, workerParams) {

    companion object {

        /**
         * Input-data keys. They must match the keys read in performAuthenticatedWork.
         */
        private const val CONF_ID = "cid"
        private const val PARTY_ID = "pid"

        /**
         * Each call enqueues a separate request; nothing here prevents two requests for the same
         * conference.
         */
        fun schedule(partyId: PartyId, conferenceId: String) {
            workManagerInstance().enqueue(
                OneTimeWorkRequest.Builder(LeaveVideoCallWorker::class.java).networkRequiredConstrains()
                    .setInputData(
                        Data.Builder().also {
                            it.putString(CONF_ID, conferenceId)
                            // The party id is stored as JSON because Data holds only primitive
                            // values. It is decoded with objectMapper on the worker side.
                            it.putString(PARTY_ID, partyId.toJson())
                        }.build()
                    )
                    .addTag("workflow")
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .build()
            )
        }
    }

    override fun workerName(): String {
        return "LeaveVideoCall"
    }

    override suspend fun performAuthenticatedWork(): Result {
        val resources = applicationResources()
        // Reads the literal "pid", the same value as PARTY_ID. A blank or absent value becomes
        // null, and the assertion then throws before the try block, so that case is not turned
        // into a retry.
        val partyId = inputData.getString("pid")
            .let { if (it.isNullOrBlank()) null else objectMapper().fromJson(it, PartyId::class.java) }!!
        val confId = inputString(CONF_ID)!!

        // Any exception from the backend call is logged and mapped to retry, so the leave action
        // is repeated until it succeeds.
        return try {
            resources.authenticatedLambdaFunctions.conferenceAction(
                VideoConferenceActionRequest(
                    conferenceId = confId,
                    action = VideoConferenceActionType.left,
                    partyId = partyId
                )
            )
            Result.success()
        } catch (e: Exception) {
            TrackerLog.e(
                TAG,
                "Failed to execute leave conference action, confId $confId, partyId: $partyId",
                e
            )
            Result.retry()
        }
    }
}
