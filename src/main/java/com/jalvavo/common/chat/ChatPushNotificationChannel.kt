/*
 * Gson-mapped channel part of a chat push payload, read from the channel_url key.
 */
package com.jalvavo.common.chat

import com.google.gson.annotations.SerializedName

data class ChatPushNotificationChannel(
    @SerializedName("channel_url") val channelUrl : String? = null
)
