/*
 * Holds one video call's conference and runs its setup and join requests as background operations,
 * exposing each operation's progress as observable state. Callers assign or restore the conference
 * first, because the join, leave and initiator checks all read it. restore rebuilds the conference
 * from JSON kept in the saved state, so it can outlive the model instance. initializeCall and
 * notifyAboutJoin follow one pattern: return early if the check on the current state says not to
 * run, publish a busy state, run the operation in viewModelScope, then publish either the result
 * or a failure state between the operation's own callbacks. Leaving the call is handed to a
 * scheduled worker instead.
 */
package com.jalvavo.common.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.PrepareVideoConferenceResponse
import com.jalvavo.common.aws.VideoConferenceActionResponse
import com.jalvavo.common.conference.Party
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.operations.NoResultException
import com.jalvavo.common.operations.OperationStateDescriptor
import com.jalvavo.common.operations.shouldRunIfNotInProgress
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.launchWithTryCatch
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.common.utils.toJson

class VideoCallModel(application: Application, private val state: SavedStateHandle) : AndroidViewModel(application) {
    val initializeVideoCallOp: MutableLiveData<OperationStateDescriptor<PrepareVideoConferenceResponse>> =
        MutableLiveData<OperationStateDescriptor<PrepareVideoConferenceResponse>>().apply { value = OperationStateDescriptor() }
    val joinVideoCallOp: MutableLiveData<OperationStateDescriptor<VideoConferenceActionResponse>> =
        MutableLiveData<OperationStateDescriptor<VideoConferenceActionResponse>>().apply { value = OperationStateDescriptor() }
    /**
     * Computed once on first access, with no locking, from the app's entity id and party type; it
     * throws if the entity id is null.
     */
    val me by lazy(LazyThreadSafetyMode.NONE) { PartyId(applicationResources().entityId()!!, applicationResources().partyType().v2) }
    /**
     * Set when notifyAboutLeave schedules the leave worker, so later calls on this model don't
     * schedule it again; it is never reset.
     */
    private var leaveScheduled = false
    var videoConference: VideoConference? = null
    var callTo: Party? = null

    fun assignVideoConference(videoConference: VideoConference) {
        // The conference is also saved as JSON, so restore can bring it back after the model is
        // rebuilt.
        state[VIDEO_CONFERENCE] = videoConference.toJson()
        this.videoConference = videoConference
    }

    fun restore() {
        val json = state.get<String>(VIDEO_CONFERENCE)
        // A missing or blank saved string leaves no conference, which makes isCallInitialized
        // false.
        videoConference = if (json.isNullOrBlank()) {
            null
        } else {
            objectMapper().fromJson(json, VideoConference::class.java)
        }
    }

    /**
     * The defaults read me and callTo, so callTo must be set before any call that omits
     * otherParty, or the default throws.
     */
    fun initializeCall(initiator: PartyId = me, otherParty: PartyId = callTo!!.partyId) {
        val videoCallOperation = InitializeVideoCallOperation(initiator, otherParty)
        val shouldRun: (OperationStateDescriptor<PrepareVideoConferenceResponse>) -> Boolean = shouldRunIfNotInProgress()
        if (!shouldRun(initializeVideoCallOp.value!!)) {
            return
        }
        // Kept for failureState, though with clearPrevResults true its result is dropped anyway.
        val prev = initializeVideoCallOp.value!!
        // Published before launching, so observers see the operation as running while it works.
        initializeVideoCallOp.publish(OperationStateDescriptor(true))
        launchWithTryCatch(
            { videoCallOperation.run(getApplication(), this, this@VideoCallModel) },
            videoCallOperation.logTag(),
            videoCallOperation.name(),
            { result ->
                videoCallOperation.onSuccess(result!!, this)
                // Published after onSuccess and before afterSuccess, so observers see the state
                // once onSuccess has finished. result was already forced non-null above.
                initializeVideoCallOp.publish(OperationStateDescriptor(false, result, true))
                videoCallOperation.afterSuccess(result, this)
            },
            { error ->
                videoCallOperation.onFailure(error, this)
                initializeVideoCallOp.publish(failureState(error, prev, true))
                videoCallOperation.afterFailure(error, this)
            },
            viewModelScope
        )
    }

    fun notifyAboutJoin() {
        // Only the conference initiator sends the join notice; videoConference must be set, since
        // isInitiator dereferences it.
        if (!isInitiator()) {
            return
        }
        val joinVideoCallOperation: JoinVideoCallOperation = JoinVideoCallOperation()
        val shouldRun: (OperationStateDescriptor<VideoConferenceActionResponse>) -> Boolean = shouldRunIfNotInProgress()
        if (!shouldRun(joinVideoCallOp.value!!)) {
            return
        }
        val prev = joinVideoCallOp.value!!
        joinVideoCallOp.publish(OperationStateDescriptor(true))
        launchWithTryCatch(
            { joinVideoCallOperation.run(getApplication(), this, this@VideoCallModel) },
            joinVideoCallOperation.logTag(),
            joinVideoCallOperation.name(),
            { result ->
                joinVideoCallOperation.onSuccess(result!!, this)
                joinVideoCallOp.publish(OperationStateDescriptor(false, result, true))
                joinVideoCallOperation.afterSuccess(result, this)
            },
            { error ->
                joinVideoCallOperation.onFailure(error, this)
                joinVideoCallOp.publish(failureState(error, prev, true))
                joinVideoCallOperation.afterFailure(error, this)
            },
            viewModelScope
        )
    }

    fun notifyAboutLeave() {
        // With no conference there is nothing to leave, so no worker is scheduled.
        if (!isCallInitialized()) {
            return
        }
        if (isInitiator()) {
            if (leaveScheduled) {
                return
            } else {
                leaveScheduled = true
            }
            // The leave runs in a scheduled worker, not in viewModelScope, which is cancelled when
            // the model is cleared.
            LeaveVideoCallWorker.schedule(me, videoConference!!.conferenceId)
        }
    }

    /**
     * The id lives in saved state, so this returns null until uid(Int) has stored one.
     */
    fun uid(): Int? = state[UID]

    fun uid(uid: Int) {
        state[UID] = uid
    }

    fun isInitiator(): Boolean {
        return me == videoConference!!.initiator
    }

    fun initializeVideoConference(otherParty: PartyId) {
        // Same as initializeCall, except the initiator is rebuilt here instead of read from the
        // cached me.
        initializeCall(PartyId(applicationResources().entityId()!!, applicationResources().partyType().v2), otherParty)
    }

    fun isCallInitialized(): Boolean {
        return videoConference != null
    }

    // State after a failed operation; a NoResultException carries no error.
    private fun <T> failureState(
        error: Throwable,
        prev: OperationStateDescriptor<T>,
        clearPrevResults: Boolean
    ): OperationStateDescriptor<T> =
        if (clearPrevResults) {
            if (error is NoResultException) {
                OperationStateDescriptor(false)
            } else {
                OperationStateDescriptor(false, null, false, error)
            }
        } else if (error !is NoResultException) {
            // With clearPrevResults false, the earlier result and its hasResult flag carry over,
            // and the error is attached unless it is a NoResultException.
            OperationStateDescriptor(false, prev.result, prev.hasResult, error)
        } else {
            OperationStateDescriptor(false, prev.result, prev.hasResult)
        }

    // Sets the value directly on the main thread, posts it otherwise.
    private fun <T> MutableLiveData<T>.publish(value: T) {
        if (isOnMainThread()) {
            this.value = value
        } else {
            postValue(value)
        }
    }

    companion object {
        /**
         * Keys under which the uid and the conference JSON are stored in the saved state.
         */
        private const val UID: String = "UID"
        private const val VIDEO_CONFERENCE: String = "VideoConference"
    }

}
