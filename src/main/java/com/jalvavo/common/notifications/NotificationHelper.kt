/*
 * Posts and cancels notifications and tells registered listeners about each one. A caller passes
 * an id, a lambda that fills in a CustomNotificationBuilder, and a ChannelDescriptor. The helper
 * first makes sure the channel exists, then builds the notification, adds the descriptor's
 * repeated sound, posts it and calls the listeners. Listener callbacks run on the caller's thread,
 * after the notify call.
 */
package com.jalvavo.common.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationManagerCompat

import java.util.concurrent.CopyOnWriteArrayList

class NotificationHelper(@JvmField val context: Context) {

    /**
     * Platform manager, used here only to read active notifications.
     */
    @JvmField
    val nativeNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    @JvmField
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * Copied on write, so listeners can be added or removed from different threads while another
     * thread goes through them.
     */
    val listeners: MutableList<NotificationListener> =
            CopyOnWriteArrayList<NotificationListener>()

    /**
     * Same as showNotification, but returns without building or posting when a notification with
     * this id is already showing; only the id is compared.
     */
    fun showNotificationIfNotShown(
            notificationId: Int,
            notificationBuilderVisitor: (CustomNotificationBuilder) -> Unit,
            channelDescriptor: ChannelDescriptor
    ) {
        // activeNotifications can be null, so the == true check treats null as "not shown".
        if (nativeNotificationManager.activeNotifications?.any { it.id == notificationId } == true) return
        ensureChannelCreated(channelDescriptor)
        val builder = CustomNotificationBuilder(context, channelDescriptor.id)
        notificationBuilderVisitor(builder)
        // Applied after the visitor runs, so the channel's repeated sound replaces any sound the
        // visitor set.
        val sound = channelDescriptor.repeatedNotificationSound
        if (sound != null) {
            builder.repeatedNotificationSound(sound)
        }
        // If the visitor called insistent(), the insistent flag is added here.
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
        listeners.forEach {
            it.shown(notification)
        }
    }

    fun showNotification(
            notificationId: Int,
            notificationBuilderVisitor: (CustomNotificationBuilder) -> Unit,
            channelDescriptor: ChannelDescriptor
    ) {
        ensureChannelCreated(channelDescriptor = channelDescriptor)
        val builder = CustomNotificationBuilder(context, channelDescriptor.id)
        notificationBuilderVisitor(builder)
        val sound = channelDescriptor.repeatedNotificationSound
        if (sound != null) {
            builder.repeatedNotificationSound(sound)
        }
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
        listeners.forEach {
            it.shown(notification)
        }
    }

    /**
     * Runs on every show. Below Android O there are no channels, so nothing is created.
     * Re-creating an existing id does not reset importance the user has changed.
     */
    fun ensureChannelCreated(channelDescriptor: ChannelDescriptor) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    ChannelUtils.createChannel(channelDescriptor, context)
            )
        }
    }

    /**
     * Listeners are told even when no notification with this id was showing.
     */
    fun hideNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
        listeners.forEach {
            it.hidden(notificationId)
        }
    }

    fun registerListener(listener: NotificationListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: NotificationListener) {
        listeners.remove(listener)
    }

    fun deleteChannel(channelId: String) {
        notificationManager.deleteNotificationChannel(channelId)
    }
}
