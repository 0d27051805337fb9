/*
 * Decides whether a new chat message should raise a system notification, and builds it if so.
 * Screens report the open channel through channelBecameVisible and channelBecameInvisible.
 * showChatNotification skips the open channel, and skips any message not newer than the last one
 * recorded for its channel. Each notification uses the channel URL's hash code as its id, so later
 * posts replace it and opening the channel removes it.
 */
package com.jalvavo.common

import android.app.Notification
import android.media.RingtoneManager
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.utils.setLauncherIcon
import com.jalvavo.common.utils.TrackerLog

object ChatActions {

    /**
     * Channel URL of the open chat screen, or null when none; only one channel is tracked.
     */
    private var VISIBLE_CHANNEL_URL: String? = null
    /**
     * Per channel URL, the newest createdAt seen, guarded by synchronizing on the map itself.
     */
    private val LAST_SHOWN_CHAT_MESSAGE_MAP : HashMap<String, Long> by lazy {
        hashMapOf()
    }

    fun channelBecameVisible(channelUrl: String) {
        VISIBLE_CHANNEL_URL = channelUrl
        // Same id showChatNotification posts with, so opening a channel clears its pending
        // notification.
        notificationHelper().hideNotification(channelUrl.hashCode())
    }

    fun channelBecameInvisible(channelUrl: String) {
        // Clears only on a match, so a late invisible call for an earlier channel keeps a newer
        // one marked open.
        if (VISIBLE_CHANNEL_URL == channelUrl) {
            VISIBLE_CHANNEL_URL = null
        }
    }

    fun showChatNotification(channelUrl: String, unreadMessageCount: Int, message: String?, sender: String?, createdAt: Long) {
        if (VISIBLE_CHANNEL_URL == channelUrl) {
            TrackerLog.d("JalvavoChat","Channel is currently visible, not showing a notification about new message")
            // Records the time even though nothing is shown, so the message is not notified after
            // the user leaves; e.g. with 100 recorded, a repeat with createdAt 100 is later
            // dropped.
            synchronized(LAST_SHOWN_CHAT_MESSAGE_MAP) {
                val lastTime = LAST_SHOWN_CHAT_MESSAGE_MAP[channelUrl]
                if (lastTime == null || lastTime < createdAt) {
                    LAST_SHOWN_CHAT_MESSAGE_MAP[channelUrl] = createdAt
                }
            }
            return
        }

        synchronized(LAST_SHOWN_CHAT_MESSAGE_MAP) {
            val lastTime = LAST_SHOWN_CHAT_MESSAGE_MAP[channelUrl]
            if (lastTime != null && lastTime >= createdAt) {
                TrackerLog.d("JalvavoChat","Notification on message $message is already shown at $lastTime")
                return
            }

            LAST_SHOWN_CHAT_MESSAGE_MAP[channelUrl] = createdAt
        }

        val notificationId = channelUrl.hashCode()
        val helper = notificationHelper()
        val channelDescriptor = CommonChannelDescriptors.Chat
        helper.ensureChannelCreated(channelDescriptor)
        val builder = CustomNotificationBuilder(helper.context, channelDescriptor.id)
                .setContentTextAndLongText(message ?: context().getString(if (unreadMessageCount > 1) R.string.unreadChatMessages else R.string.unreadChatMessage))
                .setContentTitle(if (sender == null) context().getString(if (unreadMessageCount > 1) R.string.unreadChatMessages else R.string.unreadChatMessage)
                else context().getString(if (unreadMessageCount > 1) R.string.chatMessagesFrom else R.string.chatMessageFrom, sender))
                .setNumber(unreadMessageCount)
                .setColor(context().getColor(R.color.unReadCount))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setLauncherIcon()
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // Runs after the base settings and before build, so whatever it changes on the builder
        // ends up in the notification.
        applicationResources().enhanceChatNotification(builder, channelUrl, unreadMessageCount)

        val soundUri = channelDescriptor.repeatedNotificationSound
        if (soundUri != null) {
            builder.repeatedNotificationSound(soundUri)
        }

        val notification = builder.build()
        helper.notificationManager.notify(notificationId, notification)
        for (listener in helper.listeners) {
            listener.shown(notification)
        }
    }
}
