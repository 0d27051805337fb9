/*
 * Receives chat channel events; every method has an empty default body, so implementers override
 * only the events they need.
 */
package com.jalvavo.common.chat

interface ChannelListener {
    fun messageSent(channel: ChatChannel) {}
    fun messageReceived(channel: ChatChannel, message: Message) {}
    fun didUpdateMessages(channel: ChatChannel) {}
    fun didUpdateTypingStatus(sender: ChatChannel) {}
    fun didUpdateReadReceipt(sender: ChatChannel) {}
    fun didUpdateSubscriptionStatus(id: String, chatSubscription: ChatSubscription, status: SubscriptionStatus) {

    }
}
