/*
 * Chooses the timeline title and icon for a notifications state change from its enabled flag
 * alone. When enabled, it uses the turned-on text with the green notifications icon; when
 * disabled, it uses the turned-off text with the red notifications-off icon.
 */
package com.jalvavo.officer.timeline

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalvavo.model.NotificationsStateChange
import com.jalvavo.officer.R

object NotificationServiceStateChangeEventHelper {
    @StringRes
    fun title(event: NotificationsStateChange): Int {
        return if (event.notificationsEnabled) {
            R.string.notifications_turned_on
        } else {
            R.string.notifications_turned_off
        }
    }

    @DrawableRes
    fun icon(event: NotificationsStateChange): Int {
        return if (event.notificationsEnabled) {
            R.drawable.ic_notifications_green_24dp
        } else {
            R.drawable.ic_notifications_off_red_24dp
        }
    }
}
