/*
 * Describes one chat message, as consumed by DefaultMessageBlockBuilder and other code.
 */
package com.jalvavo.common.chat

import java.time.LocalDateTime

interface Message {

    val channelId: String
    val messageId: String
    val text: String
    val senderId: String
    val isSent: Boolean
    /**
     * The time that DefaultMessageBlockBuilder compares between neighbouring messages to split
     * blocks.
     */
    val time: LocalDateTime
    val nickname: String?
}
