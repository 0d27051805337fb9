/*
 * Tells the backend that this device's party joined the current video conference. The base runner
 * calls run for the remote action. Every hook just defers to the default handling.
 */
package com.jalvavo.common.chat

import android.content.Context
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.VideoConferenceActionRequest
import com.jalvavo.common.aws.VideoConferenceActionResponse
import com.jalvavo.common.aws.VideoConferenceActionType
import com.jalvavo.common.operations.ViewModelOperationRunner
import kotlinx.coroutines.CoroutineScope

class JoinVideoCallOperation :
    ViewModelOperationRunner<VideoConferenceActionResponse, VideoCallModel> {
    override fun name(): String {
        return "NotifyJoinVideoCall"
    }

    override fun logTag(): String {
        return "NOTIFY_JOIN_CALL"
    }

    override suspend fun run(
        context: Context,
        scope: CoroutineScope,
        model: VideoCallModel
    ): VideoConferenceActionResponse {
        // Requires model.videoConference to be set before run. Otherwise the non-null assertion
        // throws, and the operation fails before any request is sent.
        return applicationResources().authenticatedLambdaFunctions.conferenceAction(
            VideoConferenceActionRequest(
                conferenceId = model.videoConference!!.conferenceId,
                action = VideoConferenceActionType.joined,
                partyId = model.me
            )
        )
    }

    /**
     * None of the overrides change the base behaviour. The response is not used.
     */
    override fun onSuccess(res: VideoConferenceActionResponse, model: VideoCallModel) {
        super.onSuccess(res, model)
    }

    override fun onFailure(e: Throwable, model: VideoCallModel) {
        super.onFailure(e, model)
    }

    override fun afterFailure(e: Throwable, model: VideoCallModel) {
        super.afterFailure(e, model)
    }

    override fun afterSuccess(response: VideoConferenceActionResponse, model: VideoCallModel) {
        super.afterSuccess(response, model)
    }
}
