/*
 * Notification helpers. They turn a raw resource name into an android.resource URI inside the app
 * package and set it as the sound on a channel or a builder. They also build the login
 * PendingIntent and mark a builder as high priority with the default sound.
 */
package com.jalvavo.common.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.jalvavo.common.applicationResources
import com.jalvavo.common.context
import com.jalvavo.common.utils.memoize

private val repeatedNotificationSoundUri =
        { resource: String ->
            Uri.parse(
                    "android.resource://" + context().packageName + "/raw/" + resource
            )
        }.memoize(5)

@RequiresApi(Build.VERSION_CODES.O)
fun NotificationChannel.repeatedNotificationSound(resource: String) {
    // Uses the same sonification and notification usage as the default sound that ChannelUtils
    // sets for high-importance channels.
    this.setSound(
            repeatedNotificationSoundUri.invoke(resource), AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    )
}

/**
 * From Android O on, the channel's sound takes precedence over the builder's, so this matters
 * mainly below O.
 */
fun NotificationCompat.Builder.repeatedNotificationSound(resource: String): NotificationCompat.Builder {
    this.setSound(repeatedNotificationSoundUri.invoke(resource))
    return this
}

fun loginActivityPendingIntent(
        requestCode: Int,
        context: Context,
        intentEnhancer: Intent.() -> Unit = {}
): PendingIntent {
    val notificationIntent = Intent(context, applicationResources().loginActivityClass())
    // CLEAR_TOP brings an existing login activity to the front and finishes the activities above
    // it.
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Runs after the flag is added, so the enhancer can add extras or change flags.
    notificationIntent.intentEnhancer()
    // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
    return PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_ONE_SHOT)
}

/**
 * Priority and sound take effect below Android O; from O on, the channel's importance and sound
 * decide.
 */
fun NotificationCompat.Builder.highPriorityNotification(): NotificationCompat.Builder {
    return this
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
}
