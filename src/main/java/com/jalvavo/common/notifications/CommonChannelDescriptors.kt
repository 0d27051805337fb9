/*
 * Channels shared across the app, each tied to an id, an importance and a title string.
 * NotificationHelper creates a channel from one of these before posting to it.
 */
package com.jalvavo.common.notifications

import android.app.NotificationChannel

import androidx.annotation.StringRes

import com.jalvavo.common.R

enum class CommonChannelDescriptors(
        override val id: String,
        override val priority: Int,
        @StringRes override val titleRes: Int,
        override val customizer: ChannelCustomizer? = null,
        override val repeatedNotificationSound: String? = null
) : ChannelDescriptor {
    /**
     * Changing an id creates a separate channel rather than updating the old one, because an
     * existing channel keeps the importance and sound it already has.
     */
    Tasks(
            id = "tasks2",
            priority = importanceHigh(),
            titleRes = R.string.channel_tasks
    ),
    Authentication(
            id = "authentication2",
            priority = importanceHigh(),
            titleRes = R.string.channel_authentication
    ),
    Updates(
            id = "updates2",
            priority = importanceLow(),
            titleRes = R.string.channel_updates
    ),
    /**
     * Chat is the only entry with a customizer; it turns back on the badge that createChannel
     * disables.
     */
    Chat(
            id = "chat",
            priority = importanceHigh(),
            titleRes = R.string.channel_chat,
            customizer = object :
                    ChannelCustomizer {
                override fun NotificationChannel.customize() {
                    setShowBadge(true)
                }
            }
    ),
    /**
     * Low importance, so createChannel leaves its sound and lock-screen visibility at the
     * defaults.
     */
    BackgroundProgress(
            id = "background-tasks2",
            priority = importanceLow(),
            titleRes = R.string.channel_background_tasks
    ),
    Reminders(
            id = "reminders2",
            priority = importanceHigh(),
            titleRes = R.string.channel_reminders
    );
}
