/*
 * Exercises the messaging service directly, by feeding it new tokens and incoming messages built
 * as RemoteMessage bundles. The tests then check what reached the backend, which notifications the
 * notification manager holds, and what a tap on each one opens. The token test signs in through
 * the dashboard and waits for officer settings before any token arrives. Notifications are looked
 * up by id, and Robolectric shadows expose each posted notification and the intent saved in its
 * PendingIntent. The sign-out push is followed from the notice it posts to the removal of the
 * stored authentication.
 */
package com.jalvavo.officer

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.jalvavo.common.auth.AWSAuthenticationManager
import com.jalvavo.common.chatManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The service is created lazily, once per test and on first use. In each test that signs in,
     * that first use comes after the sign-in.
     */
    private val service by lazy { Robolectric.buildService(OfficerMessagingService::class.java).create().get() }

    /** A push as it arrives, stamped with the time it was sent. */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(Bundle().apply {
        // Each message carries the current time as its sent time, as a message sent just now
        // would.
        putLong("google.sent_time", System.currentTimeMillis())
        // Every pair becomes a string entry in the message bundle.
        data.forEach { (key, value) -> putString(key, value) }
    }))

    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)

    private fun notification(id: Int): Notification? = shadowOf(notificationManager).getNotification(id)

    /**
     * This is the intent saved inside the content PendingIntent, that is, what tapping the
     * notification would start.
     */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    /**
     * Lists the tokens the backend received in device info updates for officer off-100, in the
     * order they were received.
     */
    private fun sentTokens() = backend.received("lambda").filter { it["function"].asString == "UpdateOfficerDeviceInfoFunction" }
        .map { it["request"].asJsonObject }.filter { it["officerId"].asString == "off-100" }
        .map { it["deviceInfo"].asJsonObject["token"].asString }

    /**
     * True only when the unique work of this name has exactly one record and that record
     * succeeded; no records or several records give false.
     */
    private fun succeeded(uniqueWork: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED

    @Test
    fun aNewTokenIsSentWithTheDeviceInfoAndSoIsALaterOne() {
        Robolectric.buildActivity(OfficerDashboardActivity::class.java, signIn()).setup()
        // The dashboard must finish storing the officer's settings before the first token is
        // delivered.
        waitUntil { OfficerManagerUtils.getOfficerSettings(app) != null }

        service.onNewToken("token-1")
        // Besides the sent token, this also waits for the chat manager to exist.
        waitUntil { "token-1" in sentTokens() && chatManager() != null }

        service.onNewToken("token-2")
        // A later token is sent as well, and both named unique works must each end with a single
        // succeeded run.
        waitUntil { "token-2" in sentTokens() && succeeded("UpdateDeviceInfo") && succeeded("jalvaVoTokenUpd") }
    }

    @Test
    fun eachPushIsShownOnItsChannelAndOpensTheApp() {
        // Three pushes of different shapes: a notification payload, a pinpoint push with an empty
        // JSON body, and a pinpoint chat push that names a conversation.
        push("gcm.n.e" to "1", "gcm.n.title" to "Curfew", "gcm.n.body" to "Check in by 9 pm")
        push("pinpoint.notification.title" to "Schedule", "pinpoint.jsonBody" to "{}")
        push("pinpoint.notification.title" to "Maya Reyes", "pinpoint.notification.body" to "On my way",
            "pinpoint.jsonBody" to """{"category":"Chat_NewMsgs","conversationId":"conv-1001"}""")

        val task = notification(NotificationID.OTHERS.value)!!
        assertEquals("tasks2", task.channelId)
        assertEquals("Check in by 9 pm", task.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(LoginActivity::class.java.name, task.opens().component!!.className)

        // The pinpoint push without a category is looked up under its own fixed id on the updates2
        // channel, and it also opens the sign-in screen.
        val keepPriority = notification(129022)!!
        assertEquals("updates2", keepPriority.channelId)
        assertEquals(LoginActivity::class.java.name, keepPriority.opens().component!!.className)

        // A chat notification's id is the String.hashCode() of its conversation id, so each
        // conversation gets its own notification.
        val chat = notification("conv-1001".hashCode())!!
        assertEquals("chat", chat.channelId)
        // The chat and updates channels must show different names to the user.
        assertNotEquals(notificationManager.getNotificationChannel("updates2").name, notificationManager.getNotificationChannel("chat").name)
        assertEquals("On my way", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Tapping opens the app with the chat flag set and the conversation id in channel_url.
        // These are the same extras that SessionTest expects the sign-in screen to pass to the
        // dashboard.
        assertTrue(chat.opens().getBooleanExtra(NotificationID.CHAT_MESSAGE.intentFlag, false))
        assertEquals("conv-1001", chat.opens().getStringExtra("channel_url"))

        // A second notification payload reuses the OTHERS id, so it replaces the first one's text.
        push("gcm.n.e" to "1", "gcm.n.body" to "Report to the office")
        assertEquals("Report to the office", notification(NotificationID.OTHERS.value)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        push("pinpoint.notification.title" to "Sam Ortiz", "pinpoint.notification.body" to "Running late",
            "pinpoint.jsonBody" to """{"category":"Chat_NewMsgs","conversationId":"conv-1002"}""")
        // A second conversation gets a separate notification whose tap names its own conversation.
        assertEquals("conv-1002", notification("conv-1002".hashCode())!!.opens().getStringExtra("channel_url"))
    }

    @Test
    fun aSignedOutPushEndsTheSessionWithANoticeCarryingItsMessage() {
        signIn()
        push("category" to "SignedOut", "reason" to "Deactivated", "body" to "Your account was closed by your agency")

        // The notice is posted asynchronously, so the test waits for it before reading its text.
        waitUntil { notification(129021) != null }
        val notice = notification(129021)!!
        assertEquals("Your account was closed by your agency", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(LoginActivity::class.java.name, notice.opens().component!!.className)
        // Handling the push also removes the stored authentication.
        assertNull(AWSAuthenticationManager.getAuthentication(app))
    }
}
