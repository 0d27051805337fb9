/*
 * Drives the officer's video call end to end under Robolectric, checking both what
 * VideoChatActivity shows and which lambda requests reach the backend of BackendTest. A
 * ParticipantPhone, built before the call opens, joins the same channel through its own RtcEngine
 * and records what it receives as plain strings. That lets the officer's mute and end-call actions
 * be asserted from the other side. callChrisPatel is the shared path from sign-in to a joined
 * call, and actions narrows the recorded lambda requests to one function's request bodies. The
 * last test instead hands a push message to OfficerMessagingService and removes its notification
 * through VideoConferenceActionReceiver.
 */
package com.jalvavo.officer

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.jalvavo.common.chat.VideoCallModel
import com.jalvavo.common.chat.VideoChatActivity
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.conference.VideoConferenceActionReceiver
import com.jalvavo.officer.chat.ChatListActivity
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VideoCallTest : BackendTest() {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The participant's phone: an engine of the Agora stand-in, made before the officer's, with what it learns of the call. */
    private inner class ParticipantPhone : IRtcEngineEventHandler() {
        // A copy-on-write list lets the engine's callbacks append while the test thread reads it,
        // without locking.
        val events = CopyOnWriteArrayList<String>()
        // Passing this object as the handler makes the three overrides below fill events; video is
        // enabled so a remote stream can be decoded.
        val engine: RtcEngine = RtcEngine.create(app, app.getString(R.string.agora_app_id), this).apply { enableVideo() }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            events.add("video")
        }

        // The mute test expects the officer's toggles in order: "video muted", then "video
        // unmuted".
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            events.add(if (muted) "video muted" else "video unmuted")
        }

        // The end-call test expects this only after the call activity has been closed.
        override fun onUserOffline(uid: Int, reason: Int) {
            events.add("left")
        }
    }

    /**
     * Keeps the requests recorded under "lambda" whose function field equals the name, and returns
     * each one's request object in recorded order; an unmatched name gives an empty list.
     */
    private fun actions(function: String) = backend.received("lambda").filter { it["function"].asString == function }.map { it["request"].asJsonObject }

    /**
     * True only for VISIBLE; both GONE and INVISIBLE count as hidden.
     */
    private fun VideoChatActivity.shown(group: Int) = findViewById<Group>(group).visibility == View.VISIBLE

    /** Signs in, opens Chris Patel's conversation and picks the video call from its menu; the call screen once it has joined. */
    private fun callChrisPatel(): ActivityController<VideoChatActivity> {
        // Camera and microphone are granted up front, as the video call uses both.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dashboard = open(OfficerDashboardActivity::class.java, signIn()).get()
        // The dashboard must have loaded the current officer before the conversation is opened.
        waitUntil { dashboard.currentOfficer != null }
        val chat = open(ChatListActivity::class.java, Intent(app, ChatListActivity::class.java).putExtra("channel_url", "conv-1003")).get()
        // Both the message list and the conversation's GraphQL message load are awaited before the
        // menu item is clicked.
        waitUntil { chat.findViewById<View>(R.id.recycler_chat) != null && backend.received("graphql").any { it["operationName"].asString == "GetChatConversationMessages" } }
        shadowOf(chat).clickMenuItem(R.id.action_video_call)
        // nextStarted gives the intent the chat screen started from its video call item, so the
        // call opens with what the app itself passes.
        val call = open(VideoChatActivity::class.java, chat.nextStarted())
        // The first VideoConferenceAction request is the "joined" report (see the first test), so
        // the call is returned only after it has joined.
        waitUntil { actions("VideoConferenceAction").isNotEmpty() }
        return call
    }

    /**
     * The !! fails the test if the model holds no prepared conference yet.
     */
    private fun VideoChatActivity.channel() = ViewModelProvider(this)[VideoCallModel::class.java].videoConference!!.videoChannel

    @Test
    fun aCallFromTheConversationJoinsOnceWithTheLocalAndTheParticipantsVideoAndReportsTheJoin() {
        val phone = ParticipantPhone()
        val call = callChrisPatel()
        // single() also asserts that exactly one preparation was requested.
        val prepared = actions("PrepareVideoConferenceFunction").single()
        // The initiator is the signed-in officer's party, and the only invited party is the
        // conversation's case.
        assertEquals("off-100", prepared["initiator"].asJsonObject["partyId"].asString)
        assertEquals("case-1003", prepared["invitedParties"].asJsonArray.single().asJsonObject["partyId"].asString)
        assertTrue(call.get().shown(R.id.content_group))

        // A pause and resume must neither add a second local preview nor report a second join.
        call.pause().resume()
        assertEquals(1, call.get().findViewById<FrameLayout>(R.id.localVideoContainer).childCount)
        assertEquals(listOf("joined"), actions("VideoConferenceAction").map { it["action"].asString })

        // Once the phone joins the officer's channel, its first decoded frame shows up as "video"
        // and the call screen holds one remote view.
        phone.engine.joinChannelWithUserAccount(null, call.get().channel(), "case-case-1003")
        assertEquals(listOf("video"), phone.events)
        assertEquals(1, call.get().findViewById<FrameLayout>(R.id.remoteVideoContainer).childCount)
    }

    @Test
    fun mutingHidesTheOfficersVideoFromTheParticipantUntilUnmutedAndTheirMutedVideoIsHidden() {
        val phone = ParticipantPhone()
        val call = callChrisPatel().get()
        phone.engine.joinChannelWithUserAccount(null, call.channel(), "case-case-1003")
        // Both views are taken once, so their visibility can be read after the later clicks.
        val local = call.findViewById<FrameLayout>(R.id.localVideoContainer).getChildAt(0)
        val remote = call.findViewById<FrameLayout>(R.id.remoteVideoContainer).getChildAt(0)

        // Each click toggles the local video, and the phone sees the mute and the unmute in that
        // order.
        call.findViewById<View>(R.id.muteVideo).performClick()
        assertEquals(View.GONE, local.visibility)
        call.findViewById<View>(R.id.muteVideo).performClick()
        assertEquals(View.VISIBLE, local.visibility)
        assertEquals(listOf("video", "video muted", "video unmuted"), phone.events)
        call.findViewById<View>(R.id.muteAudio).performClick()
        // The audio button shows its muted state through isSelected rather than through
        // visibility.
        assertTrue(call.findViewById<View>(R.id.muteAudio).isSelected)

        // The phone muting its own stream must hide the remote view on the officer's side.
        phone.engine.muteLocalVideoStream(true)
        assertEquals(View.GONE, remote.visibility)
    }

    @Test
    fun endingTheCallLeavesTheChannelAndReportsTheLeave() {
        val phone = ParticipantPhone()
        val call = callChrisPatel()
        phone.engine.joinChannelWithUserAccount(null, call.get().channel(), "case-case-1003")

        call.get().findViewById<View>(R.id.endCall).performClick()
        // isFinishing is already true after the click; close then takes the activity through
        // destroy, after which the phone has seen the officer leave.
        assertTrue(call.get().isFinishing)
        call.close()
        assertEquals(listOf("video", "left"), phone.events)
        // The leave report arrives asynchronously, so the test waits for a second
        // VideoConferenceAction, which must carry the join's conferenceId.
        waitUntil { actions("VideoConferenceAction").size == 2 }
        val left = actions("VideoConferenceAction").last()
        assertEquals("left", left["action"].asString)
        assertEquals(actions("VideoConferenceAction").first()["conferenceId"], left["conferenceId"])
    }

    @Test
    fun aRefusedPreparationShowsTheErrorAndRetryPreparesAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dashboard = open(OfficerDashboardActivity::class.java, signIn()).get()
        waitUntil { dashboard.currentOfficer != null }
        // From here the backend refuses requests, so the preparation made by the opening call
        // screen fails.
        backend.refuse(true)
        // The call screen is opened straight from an intent naming the participant's party id,
        // without going through the conversation.
        val intent = Intent(app, VideoChatActivity::class.java).putExtra("VideoConferenceTargetPartyId", PartyId.participantPartyId("case-1003"))
        val call = open(VideoChatActivity::class.java, intent).get()
        waitUntil { call.shown(R.id.error_group) }
        assertEquals(call.getString(R.string.video_call_failed), call.findViewById<TextView>(R.id.errorText).text.toString())
        assertTrue(!call.shown(R.id.content_group))

        backend.refuse(false)
        call.findViewById<View>(R.id.retry_button).performClick()
        waitUntil { call.shown(R.id.content_group) && actions("VideoConferenceAction").isNotEmpty() }
        // Once the retry has succeeded, exactly one PrepareVideoConferenceFunction request is
        // expected in the record.
        assertEquals(1, actions("PrepareVideoConferenceFunction").size)
    }

    @Test
    fun theCallsPushNotificationOpensTheAppAndTheReceiverHidesIt() {
        val dashboard = open(OfficerDashboardActivity::class.java, signIn()).get()
        waitUntil { dashboard.currentOfficer != null }
        // The conference action travels as a JSON string under the push's "action" key, next to
        // the display fields.
        val action = JsonObject().apply {
            addProperty("action", "ended")
            addProperty("confId", "conf-1")
            addProperty("confType", "agentWithParticipant")
            add("initiatorId", JsonObject().apply { addProperty("partyId", "case-1003"); addProperty("partyType", "Participant") })
            addProperty("initiatorName", "Chris Patel")
            add("recipientId", JsonObject().apply { addProperty("partyId", "off-100"); addProperty("partyType", "Agent") })
            addProperty("recipientName", "Dana Whitfield")
            addProperty("message", "Missed video call")
        }
        val push = Bundle().apply {
            putString("action", action.toString())
            putString("body", "Chris Patel called you")
            putString("category", "VideoConferenceAction")
            putString("title", "Missed video call")
        }
        // Robolectric builds and creates the service, and the test hands it the message directly
        // rather than through Firebase delivery.
        Robolectric.buildService(OfficerMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is looked up by the fixed id the test expects, and its content intent
        // must open LoginActivity.
        val notification = notifications.getNotification(1286383)
        assertEquals(LoginActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // A broadcast to the receiver with the vcf extra set must remove that notification, which
        // the wait then confirms.
        app.sendBroadcast(Intent(app, VideoConferenceActionReceiver::class.java).putExtra("vcf", true))
        waitUntil { notifications.getNotification(1286383) == null }
        assertNull(notifications.getNotification(1286383))
    }
}
