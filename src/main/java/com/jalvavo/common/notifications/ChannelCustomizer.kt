/*
 * Hook a descriptor uses to adjust a channel after ChannelUtils builds it.
 */
package com.jalvavo.common.notifications

import android.app.NotificationChannel

interface ChannelCustomizer {

    fun NotificationChannel.customize(): Unit
}
