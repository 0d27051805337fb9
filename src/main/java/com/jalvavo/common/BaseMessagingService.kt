/*
 * Receives push tokens and push messages, records each as a raw event, and sends each message to a
 * handler chosen by its category. On a new token it saves an event, broadcasts the token,
 * invalidates the stored device token, schedules a token update, and then calls the subclass hook.
 * A message is handled while a notification listener is registered. Chat messages become a chat
 * notification and return early. A "SignedOut" category invalidates the app's tokens. Video
 * conference actions and all other messages go to abstract handlers. After the listener is
 * removed, a generic notification is posted only if a handler asked for one and nothing was shown
 * meanwhile.
 */
package com.jalvavo.common

import android.app.Notification
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.jalvavo.common.conference.VideoConferenceAction
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notifications.NotificationListener
import com.jalvavo.common.notifications.loginActivityPendingIntent
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.utils.CommonConstants
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.utils.setLauncherIcon
import com.jalvavo.common.workers.BaseUpdateDeviceInfoWorker
import com.jalvavo.common.workers.JalvaVoTokenUpdateWorker
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONObject

abstract class BaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "MessagingService"
    }

    /**
     * Called last in onNewToken, after the event is saved, the broadcast is sent and the update
     * worker is scheduled.
     */
    protected abstract fun handleNewToken(token: String)

    final override fun onNewToken(token: String) {
        TrackerLog.d(TAG, "Refreshed token: $token")
        val tokenEvent = RawEvent(type = RawEventType.PushTokenReceived.name)
        val tokenEventData = hashMapOf<String, Any>("token" to token)
        if (tokenEventData.isNotEmpty()) {
            tokenEvent.data = tokenEventData
        }
        rawEventService().saveEvent(tokenEvent, this)
        TrackerLog.d(TAG, "posting broadcast about new token")
        val newTokenIntent = Intent().apply {
            action = "JALVAVO_NEW_DEVICE_TOKEN"
            putExtra("token", token)
        }
        sendBroadcast(newTokenIntent)
        // invalidate the token so we update it
        BaseUpdateDeviceInfoWorker.invalidateTokenEnqueued(applicationContext)
        // schedule the token update
        JalvaVoTokenUpdateWorker.schedule(token, applicationContext)
        handleNewToken(token)
    }

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // uiInteractionResult holds what the handler asks the UI to do. shown turns true if any
        // notification goes through notificationHelper while the listener below is registered, and
        // that suppresses the fallback notification.
        var uiInteractionResult: PushNotificationUIInteractionResult? = null
        var shown = false
        val listener = object : NotificationListener {
            override fun shown(notification: Notification) {
                shown = true
            }

            override fun hidden(id: Int) {
            }
        }

        with(notificationHelper()) {
            registerListener(listener)
        }

        // The finally block removes the listener even if a handler throws or the chat branch
        // returns early. No exception is caught here, so an exception skips
        // processUiInteractionsResult.
        try {
            TrackerLog.d(TAG, "From: " + remoteMessage.from)
            // Check if message contains a data payload.
            var title: String? = null
            var body: String? = null
            var isSilentPush = false
            var category: String? = null

            // With an empty data map, title, body and category all stay null, and handleNewMessage
            // receives them with isSilentPush false.
            if (remoteMessage.data.isNotEmpty()) {
                TrackerLog.d(TAG, "Message data payload: " + remoteMessage.data)
                // A chat push is saved as ChatNotificationReceived rather than
                // AppNotificationReceived. Its return skips the UI fallback step.
                if (remoteMessage.data.isChatMessage()) {
                    val chatEvent = RawEvent(type = RawEventType.ChatNotificationReceived.name)
                    val chatEventData = HashMap<String, Any>()
                    chatEventData.putAll(remoteMessage.data)
                    if (chatEventData.isNotEmpty()) {
                        chatEvent.data = chatEventData
                    }
                    rawEventService().saveEvent(chatEvent, applicationContext)
                    onChatMessageReceived(remoteMessage.data, remoteMessage)
                    return
                }
                // Only the first key decides the prefix. For example, if that key is
                // "pinpoint.campaign_id", the title is read from "pinpoint.notification.title".
                // Otherwise it is read from plain "title".
                val pinpointPrefix: String = if (remoteMessage.data.keys.elementAt(0).startsWith("pinpoint.")) {
                        "pinpoint.notification."
                    } else {
                        ""
                    }
                title = remoteMessage.data[pinpointPrefix + "title"]
                body = remoteMessage.data[pinpointPrefix + "body"]
                // Only the exact strings "1" or "true" mark a silent push, so "TRUE" or "yes"
                // count as not silent.
                isSilentPush = remoteMessage.data[pinpointPrefix + "silentPush"] == "1" ||
                        remoteMessage.data[pinpointPrefix + "silentPush"] == "true"
                category = remoteMessage.data[pinpointPrefix + "category"]
            }
            // Falls back to the "category" field inside the "pinpoint.jsonBody" JSON when the data
            // has no category key.
            if (category == null) {
                category = remoteMessage.data.detectCategory()
            }

            val notificationEvent = RawEvent(type = RawEventType.AppNotificationReceived.name)
            val notificationEventData = HashMap<String, Any>()
            notificationEventData.putAll(remoteMessage.data)
            if (notificationEventData.isNotEmpty()) {
                notificationEvent.data = notificationEventData
            }
            rawEventService().saveEvent(notificationEvent, applicationContext)

            // The sign-out match ignores case, but the "VideoConferenceAction" match below is
            // exact.
            if ("SignedOut".equals(category, true)) {
                val reason = try {
                    // A missing reason makes !! throw, and an unknown name makes valueOf throw.
                    // Both cases fall back to Unknown. This branch leaves uiInteractionResult
                    // null, so no fallback notification follows.
                    SignOutReason.valueOf(remoteMessage.data["reason"]!!)
                } catch (exception: Exception) {
                    SignOutReason.Unknown
                }
                applicationResources().onTokensInvalidated(reason, body)
            } else if (category == "VideoConferenceAction") {
                uiInteractionResult = handleVideoConferenceAction(remoteMessage, title, body)
            } else {
                uiInteractionResult = handleNewMessage(remoteMessage, category, title, body, isSilentPush)
            }
        } finally {
            with(notificationHelper()) {
                unregisterListener(listener)
            }
        }

        // Update the UI only after the listener has been unregistered.
        processUiInteractionsResult(if (shown) PushNotificationInteractionShown else uiInteractionResult)
    }

    private fun handleVideoConferenceAction(
        remoteMessage: RemoteMessage,
        title: String?,
        body: String?,
    ): PushNotificationUIInteractionResult? {
        // The action value is JSON for VideoConferenceAction. runCatching turns any parse failure
        // into null.
        val conferenceAction = remoteMessage.data["action"]?.let {
            runCatching { objectMapper().fromJson(it, VideoConferenceAction::class.java) }.getOrNull()
        }
        return if (conferenceAction != null) {
            processVideoConferenceNotification(conferenceAction, title, body)
        } else {
            Log.i("MessagingService", "Failed to retrieve a video conference action from ${remoteMessage.data["action"]}")
            // A missing or unparseable action still asks for the generic notification.
            PushNotificationShowNotification()
        }
    }

    /**
     * Results other than PushNotificationShowNotification, including null, post nothing.
     */
    private fun processUiInteractionsResult(uiInteractionResult: PushNotificationUIInteractionResult?) {
        if (uiInteractionResult == PushNotificationInteractionShown) {
            return
        }

        if (uiInteractionResult is PushNotificationShowNotification) {
            with(notificationHelper()) {
                // The fallback always reuses the AVOID_DEPRIORITIZING id, so any earlier
                // notification with that id is removed before the new one is posted.
                hideNotification(CommonConstants.Notifications.AVOID_DEPRIORITIZING)

                val descriptor = CommonChannelDescriptors.Updates
                ensureChannelCreated(descriptor)
                // Uses the Updates channel, creating it first if needed. The notification has low
                // priority and expires after 20000 ms (20 seconds). Tapping it opens the login
                // pending intent with request code 2700.
                CustomNotificationBuilder(context, descriptor.id)
                    .setContentTitle(applicationContext.getString(uiInteractionResult.notificationTitleRes))
                    .setContentTextAndLongText(
                        applicationContext.getString(uiInteractionResult.notificationTitleDescription)
                    )
                    .setLauncherIcon()
                    .setContentIntent(loginActivityPendingIntent(2700, applicationContext))
                    .setOngoing(false)
                    .setTimeoutAfter(20000L)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .apply {
                        // A repeated sound is set only when the channel descriptor defines one.
                        descriptor.repeatedNotificationSound?.let { sound ->
                            this.repeatedNotificationSound(sound)
                        }
                    }
                    .build()
                    .also { notification ->
                        notificationManager.notify(CommonConstants.Notifications.AVOID_DEPRIORITIZING, notification)
                        // Listeners are told by hand because the notification is posted through
                        // notificationManager directly. The listener from onMessageReceived is
                        // already unregistered by this point.
                        listeners.forEach { it.shown(notification) }
                    }
            }
        }
    }

    protected abstract fun sendNotification(
        title: String?,
        body: String?,
        category: String?,
        remoteMessage: RemoteMessage,
    ): Boolean

    /**
     * Receives every message that is not a chat, sign-out or video conference action. Title, body
     * and category may be null. The returned result drives the fallback notification unless
     * something was already shown.
     */
    abstract fun handleNewMessage(
        remoteMessage: RemoteMessage,
        category: String?,
        title: String?,
        body: String?,
        isSilentPush: Boolean,
    ): PushNotificationUIInteractionResult?

    abstract fun processVideoConferenceNotification(
        conferenceAction: VideoConferenceAction,
        title: String?,
        body: String?,
    ): PushNotificationUIInteractionResult?

    private fun Map<String, String>.detectCategory(): String? {
        // Only "pinpoint.jsonBody" is checked. The result is null when that key is absent or when
        // the JSON has no "category" field.
        return if (containsKey("pinpoint.jsonBody")) {
            val jsonBody = JSONObject(this["pinpoint.jsonBody"] ?: "{}")
            jsonBody.optString("category", null)
        } else {
            null
        }
    }

    /**
     * A chat message is recognized only by the category "Chat_NewMsgs" inside "pinpoint.jsonBody".
     */
    private fun Map<String, String>.isChatMessage(): Boolean = detectCategory() == "Chat_NewMsgs"

    private fun onChatMessageReceived(messageData: Map<String, String>, remoteMessage: RemoteMessage) {
        TrackerLog.d(TAG, "Chat Notification received")
        try {
            // Uses the same first-key prefix rule as onMessageReceived.
            val pinpointPrefix: String = if (messageData.keys.elementAt(0).startsWith("pinpoint.")) {
                "pinpoint.notification."
            } else {
                ""
            }
            val jsonBody = JSONObject(messageData["pinpoint.jsonBody"] ?: "{}")
            val title = messageData[pinpointPrefix + "title"]
            val body = messageData[pinpointPrefix + "body"]
            // getString throws when "conversationId" is missing. The catch below logs the error,
            // and no chat notification is shown.
            val conversationId = jsonBody.getString("conversationId")
            ChatActions.showChatNotification(
                channelUrl = conversationId,
                unreadMessageCount = 0,
                message = body,
                sender = title,
                createdAt = remoteMessage.sentTime,
            )
        } catch (exception: Exception) {
            TrackerLog.e(TAG, "Could not parse notification", exception)
        }
    }
}
