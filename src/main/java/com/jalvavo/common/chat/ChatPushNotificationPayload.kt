/*
 * Gson-mapped chat push body; every field is nullable, and snake_case JSON keys are mapped for the
 * unread count and the creation time.
 */
package com.jalvavo.common.chat

import com.google.gson.annotations.SerializedName

data class ChatPushNotificationPayload(
    var message: String? = null,
    var sender: ChatPushNotificationSender? = null,
    @SerializedName("unread_message_count") var unreadMessageCount: Int? = null,
    @SerializedName("created_at") var createdAt: Long? = null,
    var channel: ChatPushNotificationChannel? = null
)
