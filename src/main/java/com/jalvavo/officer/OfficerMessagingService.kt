/*
 * Handles push messaging for the officer app by overriding hooks of BaseMessagingService. A
 * refreshed push token is queued for upload through UpdateDeviceInfoWorker together with the
 * stored officer id; if no officer settings are stored, the token is only logged. Video conference
 * pushes other than "started" become a high-priority notification on the Chat channel under one
 * fixed id. Other messages that carry a notification payload go through sendNotification onto the
 * Tasks channel. Each hook returns PushNotificationInteractionShown when it posted the
 * notification itself, and PushNotificationShowNotification otherwise.
 */
package com.jalvavo.officer

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.jalvavo.common.BaseMessagingService
import com.jalvavo.common.PushNotificationInteractionShown
import com.jalvavo.common.PushNotificationShowNotification
import com.jalvavo.common.PushNotificationUIInteractionResult
import com.jalvavo.common.conference.ConferenceAction
import com.jalvavo.common.conference.VideoConferenceAction
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notificationHelper
import com.jalvavo.common.notifications.loginActivityPendingIntent
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.utils.CommonConstants
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.utils.setLauncherIcon
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.officer.workers.UpdateDeviceInfoWorker
import com.google.firebase.messaging.RemoteMessage

class OfficerMessagingService : BaseMessagingService() {

    /**
     * Needs stored officer settings because the worker is keyed by officerId. When none exist, for
     * example before sign-in, the method returns right after the warning and nothing is enqueued.
     */
    override fun handleNewToken(token: String) {
        val officerSettings: OfficerSettings = OfficerManagerUtils.getOfficerSettings(applicationContext)
                ?: return TrackerLog.w("MessagingService", "Officer settings are empty, not producing the update of the token")

        UpdateDeviceInfoWorker.enqueue(officerSettings.officerId, token, applicationContext)
    }

    /**
     * An action equal to ConferenceAction.started.name is not shown here and gives
     * PushNotificationShowNotification. For any other action, a notification is posted only when
     * applicationResources().entityId() is non-null. A null id posts nothing and falls back to
     * PushNotificationShowNotification.
     */
    override fun processVideoConferenceNotification(conferenceAction: VideoConferenceAction, title: String?, body: String?): PushNotificationUIInteractionResult {
        if (conferenceAction.action == ConferenceAction.started.name) {
            TrackerLog.i("MessagingService", "Officer app is not reacting on started calls")
            return PushNotificationShowNotification()
        }
        return applicationResources().entityId()?.let { uid ->
            val pendingIntent = loginActivityPendingIntent(912, applicationContext)
            //show notification as system tray notification
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // This is the Chat channel, unlike sendNotification, which posts on Tasks.
            val channel = CommonChannelDescriptors.Chat
            val helper = notificationHelper()
            //again, this is very important. we need a channel.
            helper.ensureChannelCreated(channel)
            // The fixed notify id VIDEO_CONFERENCE means each conference notification replaces the one before
            // it.
            CustomNotificationBuilder(helper.context, channel.id)
                    .insistent(false)
                    .setLauncherIcon()
                    .setContentTitle(title)
                    .setContentTextAndLongText(body ?: "")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
                    .also { builder ->
                        channel.repeatedNotificationSound?.let { sound ->
                            builder.repeatedNotificationSound(sound)
                        }
                    }
                    .build()
                    .also { notification ->
                        helper.notificationManager.notify(CommonConstants.Notifications.VIDEO_CONFERENCE, notification)
                        // Listeners registered on the helper are told only after notify has been
                        // called, so each one sees a posted notification.
                        helper.listeners.forEach { it.shown(notification) }
                    }
            // Tells the base service that this method already showed the notification.
            PushNotificationInteractionShown
        } ?: PushNotificationShowNotification()
    }

    /**
     * The title, body and category parameters are not used. The payload's own title and body are
     * passed on, and category is passed as null, so sendNotification always picks
     * NotificationID.OTHERS for these messages.
     */
    override fun handleNewMessage(
        remoteMessage: RemoteMessage,
        category: String?,
        title: String?,
        body: String?,
        silent: Boolean
    ): PushNotificationUIInteractionResult {
        // Only messages with a notification payload are shown here; data-only messages give
        // false.
        val notificationShown = remoteMessage.notification?.let { notification ->
            TrackerLog.d("MessagingService", "Message Notification Body: ${notification.body}")

            // sendNotification always returns true, so any message with a notification payload
            // ends as PushNotificationInteractionShown.
            sendNotification(notification.title, notification.body, null, remoteMessage)
        } ?: false

        return if (notificationShown) {
            PushNotificationInteractionShown
        } else {
            PushNotificationShowNotification()
        }
    }

    /**
     * A category of "ChatMessage" maps to NotificationID.CHAT_MESSAGE, and every other value, null
     * included, maps to OTHERS. Because the id is reused in notify, each kind replaces its own
     * previous notification.
     */
    override fun sendNotification(title: String?, body: String?, category: String?, remoteMessage: RemoteMessage): Boolean {
        val notificationId = if (category == "ChatMessage") {
            NotificationID.CHAT_MESSAGE
        } else {
            NotificationID.OTHERS
        }

        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // When the chosen id carries an intentFlag, that name is added as a boolean extra set to
        // true.
        notificationId.intentFlag?.let {
            intent.putExtra(it, true)
        }
        // notificationId.value also serves as the request code, so the two kinds get separate
        // PendingIntents. FLAG_ONE_SHOT lets each one be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId.value, intent, PendingIntent.FLAG_ONE_SHOT)

        val helper = notificationHelper()
        val channel = CommonChannelDescriptors.Tasks
        //again, this is very important. we need a channel.
        helper.ensureChannelCreated(channel)
        CustomNotificationBuilder(helper.context, channel.id)
                .setContentTitle(title)
                .setContentTextAndLongText(body ?: "")
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setLauncherIcon()
                .also { builder ->
                    channel.repeatedNotificationSound?.let { sound ->
                        builder.repeatedNotificationSound(sound)
                    }
                }
                .build()
                .also { notification ->
                    helper.notificationManager.notify(notificationId.value, notification)
                    helper.listeners.forEach { it.shown(notification) }
                }
        // There is no failure path; the result is true once notify has been called.
        return true
    }
}
