package com.jalvavo.common.chat

import java.time.LocalDateTime

/**
 * Data class of a chat message
 */
data class ChatMessage(
    override val text: String,
    override val messageId: String,
    override val senderId: String,
    override val channelId: String,
    override val time: LocalDateTime = LocalDateTime.now(),
    override val isSent: Boolean,
    override val nickname: String?
) : Message
