/*
 * Fans each ChannelListener event out to every registered listener, so one chain can stand
 * wherever a single listener is expected. Listeners are added and removed at any time through
 * addListener and removeListener.
 */
package com.jalvavo.common.chat

class ChannelListenerChain : ChannelListener{

    /**
     * mutableSetOf gives a LinkedHashSet, so adding an equal listener twice has no effect and
     * dispatch follows the order of adding.
     */
    private val listeners = mutableSetOf<ChannelListener>()
    override fun messageSent(channel: ChatChannel) {
        listeners.forEach { listener -> listener.messageSent(channel) }
    }

    override fun messageReceived(channel: ChatChannel, message: Message) {
        listeners.forEach { listener -> listener.messageReceived(channel, message) }
    }

    override fun didUpdateMessages(channel: ChatChannel) {
        listeners.forEach { listener -> listener.didUpdateMessages(channel) }
    }

    override fun didUpdateTypingStatus(sender: ChatChannel) {
        listeners.forEach { listener -> listener.didUpdateTypingStatus(sender) }
    }

    override fun didUpdateReadReceipt(sender: ChatChannel) {
        listeners.forEach { listener -> listener.didUpdateReadReceipt(sender) }
    }

    override fun didUpdateSubscriptionStatus(id: String, chatSubscription: ChatSubscription, status: SubscriptionStatus) {
        listeners.forEach { listener -> listener.didUpdateSubscriptionStatus(id, chatSubscription, status) }
    }

    fun addListener(channelListener: ChannelListener) {
        listeners.add(channelListener)
    }

    fun removeListener(channelListener: ChannelListener) {
        listeners.remove(channelListener)
    }
}
