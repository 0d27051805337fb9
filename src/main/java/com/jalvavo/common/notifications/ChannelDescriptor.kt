/*
 * Describes a notification channel; ChannelUtils.createChannel turns these properties into a
 * NotificationChannel.
 */
package com.jalvavo.common.notifications

import androidx.annotation.StringRes

interface ChannelDescriptor {

    val id: String

    val priority: Int

    @get:StringRes
    val titleRes: Int

    val repeatedNotificationSound: String?

    val customizer: ChannelCustomizer?
}
