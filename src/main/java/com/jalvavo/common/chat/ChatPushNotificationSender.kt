/*
 * Sender part of a chat push payload, holding only an optional name.
 */
package com.jalvavo.common.chat

data class ChatPushNotificationSender(
    val name: String? = null
)
