/*
 * Declares six channel callbacks with no defaults, so every implementer must handle subscription
 * status, received messages, typing status, message updates and read times.
 */
package com.jalvavo.common.chat

import java.time.LocalDateTime

interface ChannelObserver {
    fun didUpdateSubscriptionStatus(id: String, chatSubscription: ChatSubscription, status: SubscriptionStatus)
    fun didReceive(messages: List<Message>)
    fun didReceive(message: Message)
    fun didUpdate(typingStatus: TypingStatus)
    fun didUpdate(message: Message)
    fun didReceive(channelId: String, lastReadTime: LocalDateTime)
}
