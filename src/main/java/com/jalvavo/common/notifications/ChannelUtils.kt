/*
 * Builds a NotificationChannel from a ChannelDescriptor; it only constructs the object, and
 * NotificationHelper.ensureChannelCreated registers it with the system.
 */
package com.jalvavo.common.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager

object ChannelUtils {

    fun createChannel(descriptor: ChannelDescriptor, context: Context): NotificationChannel {
        val channel = NotificationChannel(
                descriptor.id,
                context.getString(descriptor.titleRes),
                descriptor.priority
        )
        // Badges are off by default; a customizer such as the one on Chat turns them back on.
        channel.setShowBadge(false)
        // High-importance channels, such as Tasks or Chat, show on the lock screen and get the
        // default notification sound.
        if (descriptor.priority == importanceHigh()) {
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
            )
        }
        // Applied after the default sound, so a repeated sound replaces it; the customizer runs
        // after this and can override anything set here.
        val sound = descriptor.repeatedNotificationSound
        if (sound != null) {
            channel.repeatedNotificationSound(sound)
        }
        (descriptor.customizer)?.also { with(it) { channel.customize() } }
        return channel
    }
}
