/*
 * Chooses the timeline title and icon for a notification sound state change from its sound-enabled
 * flag alone. When enabled, it uses the turned-on text with the green active icon; when disabled,
 * it uses the turned-off text with the red paused icon.
 */
package com.jalvavo.officer.timeline

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalvavo.model.NotificationsSoundStateChange
import com.jalvavo.officer.R

object NotificationSoundServiceStateChangeEventHelper {
    @StringRes
    fun title(event: NotificationsSoundStateChange): Int {
        return if (event.notificationsSoundEnabled) {
            R.string.notification_sound_turned_on
        } else {
            R.string.notification_sound_turned_off
        }
    }

    @DrawableRes
    fun icon(event: NotificationsSoundStateChange): Int {
        return if (event.notificationsSoundEnabled) {
            R.drawable.ic_notifications_active_green_24dp
        } else {
            R.drawable.ic_notifications_paused_red_24dp
        }
    }
}
