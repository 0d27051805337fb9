/*
 * A NotificationCompat.Builder that can also mark the built notification as insistent, so its
 * sound repeats until the notification is cancelled or the shade is opened.
 */
package com.jalvavo.common.notifications

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

class CustomNotificationBuilder(
        context: Context, channelId: String
) : NotificationCompat.Builder(context, channelId){
    private var insistent = false

    fun insistent(insistent: Boolean = true): CustomNotificationBuilder {
        this.insistent = insistent
        return this
    }

    override fun build(): Notification {
        val notification = super.build()
        // The flag is OR-ed onto the built Notification, so flags already set by the base build
        // are kept.
        if (insistent) {
            notification.flags = notification.flags or Notification.FLAG_INSISTENT
        }
        return notification
    }
}
