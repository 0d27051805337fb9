/*
 * Runs a video call over the Agora RtcEngine for the PartyId passed in the intent. On first
 * creation the activity asks VideoCallModel to set up the conference, and the model's operation
 * LiveData switches between the progress, error and content groups. Once that operation has a
 * result and camera and audio permission are in place, it creates the engine, configures video,
 * attaches the local and any remembered remote renderer and joins the channel. Engine callbacks
 * that touch views are posted with runOnUiThread, and the remote uid is kept in the model so a
 * recreated activity can reattach the remote view.
 */
package com.jalvavo.common.chat

import android.Manifest
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateViewModelFactory
import com.jalvavo.common.Permission
import com.jalvavo.common.R
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.ShowNeverAskMessageMethod
import com.jalvavo.common.applicationResources
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.notificationHelper
import com.jalvavo.common.requiredPermission
import com.jalvavo.common.utils.CommonConstants
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.checkAndRequestPermissions
import com.jalvavo.common.utils.processPermissionResult
import com.google.android.material.button.MaterialButton
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoChatActivity : SecureActivity() {

    /**
     * Agora user account, built in onCreate from the party type's agoraPrefix and the entity id;
     * the activity finishes when it is null.
     */
    private var userId: String? = null

    private val model by viewModels<VideoCallModel> { SavedStateViewModelFactory(application, this) }

    /**
     * Stays null until initializeEngine runs, which is why every engine call uses a safe call.
     */
    private var engine: RtcEngine? = null
    /**
     * Guards setUpVideoAndJoinChannel, which can be reached from onResume, the LiveData observer
     * and permission grants, so the engine is set up at most once per activity instance.
     */
    private var initialized = false

    /**
     * Read once on first use; it only gates the diagnostic logging in the callbacks below.
     */
    private val enableAgoraLogging by lazy(LazyThreadSafetyMode.NONE) {
        resources.getBoolean(R.bool.enable_agora_logging)
    }

    private val eventHandler = object : IRtcEngineEventHandler() {
        // The uid goes into the model before the view is built, so onSaveInstanceState and a later
        // setUpVideoAndJoinChannel can reattach this remote stream.
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            runOnUiThread {
                model.uid(uid)
                setupRemoteVideo(uid)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread {
                onRemoteUserLeft()
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread {
                onRemoteUserVideoMuted(uid, muted)
            }
        }

        // Unlike the view callbacks, this one is not posted to the UI thread; it stores the
        // reported uid and tells the model the join happened.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            model.uid(uid)
            sendJoinChannelMessage(channel)
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            model.uid(uid)
        }

        override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
            if (enableAgoraLogging) {
                TrackerLog.d(TAG, "onApiCallExecuted error: $error, api: $api")
            }
        }

        override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
            if (enableAgoraLogging) {
                TrackerLog.d(TAG, "onStreamMessageError error: $error")
            }
        }

        override fun onWarning(warn: Int) {
            if (enableAgoraLogging) {
                TrackerLog.d(TAG, "onWarning warn: $warn")
            }
        }

        override fun onConnectionBanned() {
            if (enableAgoraLogging) {
                TrackerLog.d(TAG, "onConnectionBanned")
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
            if (enableAgoraLogging) {
                TrackerLog.d(TAG, "onError error: $err")
            }
        }

        override fun onLeaveChannel(stats: RtcStats) {
            // no-op
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh launch hides the conference notification and starts initialization; on
        // recreation the model restores its state instead of requesting the conference again.
        if (savedInstanceState == null) {
            notificationHelper().hideNotification(CommonConstants.Notifications.VIDEO_CONFERENCE)
            initializeVideoCallFromConferenceAction()
        } else {
            onRestoreInstanceState(savedInstanceState)
        }

        // For a prefix X and entity id 42 this gives "X-42"; a null entity id leaves userId null.
        userId = applicationResources().entityId()?.let {
            "${applicationResources().partyType().agoraPrefix}-$it"
        }

        // Finishing here, before setContentView, means no views or observers are set up.
        if (userId == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_video_chat)

        findViewById<ImageView>(R.id.muteVideo).setOnClickListener { onLocalVideoMuteClicked(it) }
        findViewById<ImageView>(R.id.muteAudio).setOnClickListener { onLocalAudioMuteClicked(it) }
        findViewById<ImageView>(R.id.switchCamera).setOnClickListener { onSwitchCameraClicked() }
        findViewById<ImageView>(R.id.endCall).setOnClickListener { onEndCallClicked() }

        // In-progress shows only the progress group, an error shows the error group, and otherwise
        // the content group is shown. The observer can fire again with a retained result after
        // recreation, which initializeAgora tolerates through its guards.
        model.initializeVideoCallOp.observe(this) { op ->
            findViewById<Group>(R.id.progress_group).isVisible = op.inProgress
            findViewById<Group>(R.id.error_group).isVisible = op.error != null
            findViewById<Group>(R.id.content_group).isVisible = !op.inProgress && op.error == null

            if (op.hasResult) {
                initializeAgora()
            }
        }

        // Retry issues the same initialization request with the intent's PartyId.
        findViewById<MaterialButton>(R.id.retry_button).setOnClickListener {
            initializeVideoCallFromConferenceAction()
        }
    }

    private fun initializeVideoCallFromConferenceAction() {
        // The intent must carry a PartyId under VIDEO_CONFERENCE_TARGET_PARTY_ID, otherwise the
        // non-null assertions throw.
        model.initializeVideoConference(intent.extras!!.getParcelable<PartyId>(VIDEO_CONFERENCE_TARGET_PARTY_ID)!!)
    }

    /**
     * True means setup may go ahead; the helper gets the request code that
     * onRequestPermissionsResult filters on and the denial explanation text.
     */
    private fun checkPermissions() = !checkAndRequestPermissions(
            PERMISSIONS,
            PERMISSION_REQ_ID,
            R.string.audio_video_chat_denied_explanation,
            TAG
    )

    /**
     * The uid is written only when the model already has one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        model.uid()?.let {
            outState.putInt(UID, it)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        model.restore()
    }

    /**
     * The order is engine, encoder profile, local renderer, remote renderer (only when a uid is
     * known, e.g. after recreation), then join. The flag is set first, so a failure part-way is
     * not retried on the next resume.
     */
    private fun setUpVideoAndJoinChannel() {
        if (initialized) {
            return
        }

        initialized = true

        initializeEngine()
        setupVideoProfile()

        setupLocalVideo()

        model.uid()?.let { setupRemoteVideo(it) }

        joinChannel()
    }

    override fun onResume() {
        super.onResume()
        initializeAgora()
    }

    /**
     * Called from onResume and from the observer, so the call starts on whichever happens last:
     * conference ready, not yet set up, and permissions held.
     */
    private fun initializeAgora() {
        if (!model.isCallInitialized()) {
            return
        }

        if (initialized) {
            return
        }

        if (checkPermissions()) {
            setUpVideoAndJoinChannel()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        TrackerLog.i(TAG, "onRequestPermissionsResult $grantResults $requestCode")

        // Only this activity's request is forwarded, with the same permission list and explanation
        // that were used when asking.
        if (requestCode == PERMISSION_REQ_ID) {
            processPermissionResult(
                requestCode,
                permissions,
                PERMISSIONS,
                R.string.audio_video_chat_denied_explanation,
                grantResults
            )
        }
    }

    override fun showNeverAskMessageMethod(): ShowNeverAskMessageMethod = ShowNeverAskMessageMethod.alertDialog

    override fun onPermissionsRejected(
        requiredPermissions: List<Permission>,
        optionalPermissions: List<Permission>,
        requestCode: Int,
        canAskAgain: Boolean
    ) {
        // A permanent denial ends the call; otherwise the request is issued again and its result
        // ignored, since setup follows from onPermissionsGranted.
        if (!canAskAgain) {
            TrackerLog.w(TAG, "Permissions are rejected by the user, video chat cannot be continued: $requiredPermissions, optional permissions: $optionalPermissions")
            finish()
            return
        }

        when (requestCode) {
            PERMISSION_REQ_ID -> checkPermissions()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Setup runs only when the full permission list checks out.
        if (checkPermissions()) {
            setUpVideoAndJoinChannel()
        }
    }

    override fun onDestroy() {
        // The leave notice is sent only when the activity is really finishing, not when it is
        // destroyed for a configuration change.
        if (isFinishing) {
            model.notifyAboutLeave()
        }
        super.onDestroy()

        // RtcEngine.destroy is a static call and runs even when no engine was created.
        engine?.leaveChannel()
        RtcEngine.destroy()
        engine = null
    }

    /**
     * isSelected doubles as the mute state read by the click handlers; a selected icon is tinted
     * with colorPrimary using MULTIPLY, and an unselected one has its filter cleared.
     */
    private fun selectImageView(imageView: ImageView) {
        if (imageView.isSelected) {
            imageView.isSelected = false
            imageView.clearColorFilter()
        } else {
            imageView.isSelected = true
            imageView.setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun onLocalVideoMuteClicked(view: View) {
        val iv = view as ImageView
        selectImageView(iv)
        // Selected means muted. The local preview is hidden and dropped from the media overlay
        // while muted.
        engine?.muteLocalVideoStream(iv.isSelected)

        val container = findViewById<FrameLayout>(R.id.localVideoContainer)
        // Child 0 is the renderer that setupLocalVideo added.
        val surfaceView = container.getChildAt(0) as SurfaceView
        surfaceView.setZOrderMediaOverlay(!iv.isSelected)
        surfaceView.visibility = if (iv.isSelected) View.GONE else View.VISIBLE
    }

    private fun onLocalAudioMuteClicked(view: View) {
        val iv = view as ImageView
        selectImageView(iv)
        engine?.muteLocalAudioStream(iv.isSelected)
    }

    private fun onSwitchCameraClicked() {
        engine?.switchCamera()
    }

    private fun onEndCallClicked() {
        finish()
    }

    private fun initializeEngine() {
        try {
            // Any creation failure is logged and rethrown as a RuntimeException carrying the stack
            // trace.
            engine = RtcEngine.create(baseContext, getString(R.string.agora_app_id), eventHandler)
        } catch (e: Exception) {
            TrackerLog.e(TAG, "", e)
            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e)
            )
        }
    }

    private fun setupVideoProfile() {
        val result = engine?.enableVideo()
        TrackerLog.i(TAG, "enableVideo result $result")

        // 640x360 at 15 fps with a fixed portrait orientation.
        val result1 = engine?.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))
        TrackerLog.i(TAG, "videoEncoderConfiguration result $result1")
    }

    private fun setupLocalVideo() {
		val view = RtcEngine.CreateRendererView(baseContext)
		// The local preview is drawn as a media overlay above the remote surface.
		view.setZOrderMediaOverlay(true)
		findViewById<FrameLayout>(R.id.localVideoContainer).addView(view)
		val result = engine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_FIT, 0))
		TrackerLog.i(TAG, "localVideo result $result")
	}

    private fun joinChannel() {
        // No token is passed; the channel comes from the model's conference and the account is
        // userId. initializeAgora proceeds only once isCallInitialized is true.
        engine?.joinChannelWithUserAccount(
            null,
            model.videoConference!!.videoChannel,
            userId
        )
    }

    private fun setupRemoteVideo(uid: Int) {
		val container = findViewById<FrameLayout>(R.id.remoteVideoContainer)
		// Clearing first keeps a single remote renderer at index 0, the position
		// onRemoteUserVideoMuted reads.
		container.removeAllViews()
		val view = RtcEngine.CreateRendererView(baseContext)
		findViewById<FrameLayout>(R.id.remoteVideoContainer).addView(view)
		val result = engine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_FIT, uid))
		TrackerLog.i(TAG, "setupRemoteVideo result $result")

		// The tag lets the mute handler match events to the uid being shown.
		view.tag = uid
	}

    /**
     * Any onUserOffline ends the call, whatever uid it reports.
     */
    private fun onRemoteUserLeft() {
        val container = findViewById<FrameLayout>(R.id.remoteVideoContainer)
        container.removeAllViews()
        finish()
    }

    private fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val container = findViewById<FrameLayout>(R.id.remoteVideoContainer)

        // The remote view may not exist yet if the mute event arrives before the first decoded frame
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        val tag = surfaceView.tag
        // Mute events for a uid other than the displayed one are ignored.
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    private fun sendJoinChannelMessage(channelName: String) {
        model.notifyAboutJoin()
    }

    companion object {
        const val TAG = "VideoChat"

        /**
         * Intent extra key that holds the PartyId read in initializeVideoCallFromConferenceAction.
         */
        const val VIDEO_CONFERENCE_TARGET_PARTY_ID = "VideoConferenceTargetPartyId"

        /**
         * Bundle key for the uid written in onSaveInstanceState.
         */
        private const val UID = "uid"

        private const val PERMISSION_REQ_ID = 22

        private val AUDIO_PERMISSION = requiredPermission(
            Manifest.permission.RECORD_AUDIO,
            R.string.audio_video_chat_permission_rationale
        )

        private val CAMERA_PERMISSION = requiredPermission(
            Manifest.permission.CAMERA,
            R.string.audio_video_chat_permission_rationale
        )

        /**
         * Both camera and audio are required and share one rationale text; this list is used for
         * both the request and the result handling.
         */
        private val PERMISSIONS = listOf(
            AUDIO_PERMISSION,
            CAMERA_PERMISSION
        )
    }
}
