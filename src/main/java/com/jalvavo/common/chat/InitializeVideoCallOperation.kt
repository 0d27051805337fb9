/*
 * Asks the backend to prepare a video conference between two parties, then stores the result in
 * the VideoCallModel. The runner's base class drives the order of steps: run performs the remote
 * call, and onSuccess maps the response into a VideoConference. The failure and after hooks only
 * delegate to the defaults.
 */
package com.jalvavo.common.chat

import android.content.Context
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.PrepareVideoConferenceRequest
import com.jalvavo.common.aws.PrepareVideoConferenceResponse
import com.jalvavo.common.aws.VideoConferenceRole
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.operations.ViewModelOperationRunner
import kotlinx.coroutines.CoroutineScope

class InitializeVideoCallOperation(private val initiator: PartyId, private val callTo: PartyId) :
    ViewModelOperationRunner<PrepareVideoConferenceResponse, VideoCallModel> {

    override fun name(): String {
        return "InitVideoCall"
    }

    override fun logTag(): String {
        return "INITIALIZE_CALL"
    }

    override suspend fun run(
        context: Context,
        scope: CoroutineScope,
        model: VideoCallModel
    ): PrepareVideoConferenceResponse {
        // The request lists the initiator and a single callee. The response decides which role
        // this device actually holds.
        return applicationResources().authenticatedLambdaFunctions.prepareVideoConference(
            PrepareVideoConferenceRequest(
                initiator, listOf(callTo)
            )
        )
    }

    override fun onSuccess(res: PrepareVideoConferenceResponse, model: VideoCallModel) {
        super.onSuccess(res, model)

        val initiator: PartyId
        val callTo: PartyId

        // When the backend says this side is not the initiator, the pair is swapped. For example,
        // with initiator A and callTo B, a non-Initiator role stores initiator = B and otherParty
        // = A, so the stored conference reflects the backend's view rather than the local request.
        if (res.role == VideoConferenceRole.Initiator) {
            initiator = this.initiator
            callTo = this.callTo
        } else {
            initiator = this.callTo
            callTo = this.initiator
        }

        // The channel, conference id and role come straight from the response. Only the party
        // order is adjusted.
        model.assignVideoConference(
            VideoConference(
                initiator = initiator,
                otherParty = callTo,
                videoChannel = res.channel,
                conferenceId = res.conferenceId,
                role = res.role
            )
        )
    }

    /**
     * These overrides add nothing beyond the base behaviour.
     */
    override fun onFailure(e: Throwable, model: VideoCallModel) {
        super.onFailure(e, model)
    }

    override fun afterFailure(e: Throwable, model: VideoCallModel) {
        super.afterFailure(e, model)
    }

    override fun afterSuccess(response: PrepareVideoConferenceResponse, model: VideoCallModel) {
        super.afterSuccess(response, model)
    }
}
