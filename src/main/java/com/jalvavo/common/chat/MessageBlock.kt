/*
 * Holds one display group of consecutive messages, with the nickname and time of its first
 * message.
 */
package com.jalvavo.common.chat

import java.time.LocalDateTime

data class MessageBlock(
    val nickname: String?,
    val time: LocalDateTime,
    val messages: List<Message>,
)
