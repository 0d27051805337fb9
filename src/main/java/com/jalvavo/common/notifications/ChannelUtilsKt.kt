/*
 * Shared channel constants and importance helpers. Each helper returns the platform
 * NotificationManager constant on Android N and later, and the NotificationManagerCompat value
 * below N.
 */
package com.jalvavo.common.notifications

import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_NONE
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationManagerCompat

const val REPEATED_NOTIFICATION_SOUND = "repeated_notification_sound"

const val REPEATED_NOTIFICATION_NOKIA = "repeated_notification_nokia"

/**
 * ChannelUtils compares a descriptor's priority with this value to decide on lock-screen
 * visibility and the default sound.
 */
internal fun importanceHigh(): Int {
    return if (SDK_INT >= Build.VERSION_CODES.N) {
        IMPORTANCE_HIGH
    }
    else {
        NotificationManagerCompat.IMPORTANCE_HIGH
    }
}

internal fun importanceLow(): Int {
    return if (SDK_INT >= Build.VERSION_CODES.N) {
        IMPORTANCE_LOW
    }
    else {
        NotificationManagerCompat.IMPORTANCE_LOW
    }
}

internal fun importanceNone(): Int {
    return if (SDK_INT >= Build.VERSION_CODES.N) {
        IMPORTANCE_NONE
    }
    else {
        NotificationManagerCompat.IMPORTANCE_NONE
    }
}

/**
 * These ids match the CommonChannelDescriptors ids without their "2" suffix, so they are not the
 * ids of any current descriptor.
 */
internal val commonOldChannels = arrayOf(
        "tasks",
        "authentication",
        "updates",
        "reminders"
)
