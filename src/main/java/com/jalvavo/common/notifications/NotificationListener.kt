/*
 * Callbacks NotificationHelper makes after it posts or cancels a notification.
 */
package com.jalvavo.common.notifications

import android.app.Notification

interface NotificationListener {

    fun shown(notification: Notification)

    fun hidden(notificationId: Int)
}
