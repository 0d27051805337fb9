package com.jalvavo.common.chat

import java.io.Serializable

/**
 * The definition of chat channel class
 */
interface ChatChannel : Serializable {

    /***
     * Register a message which has been sent
     * @param message - message sent
     */
    fun didSend(message: Message)

    /***
     * Register a message received
     * @param message - message received
     */
    fun didReceive(message: Message)

    /***
     * Register a list of messages received
     * @param messages - list of messages received
     */
    fun didReceive(messages: List<Message>)

    /**
     * ChatChannel extends Serializable, so every implementing class and the values behind these
     * properties must be serializable too, or writing the object fails.
     */
    var channelId: String
    var numberOfMessages: Int
    /**
     * Both counters are plain Ints with no declared range, and nothing in this interface keeps
     * them in step with items() or markAsRead().
     */
    var unreadMessageCount: Int

    /***
     * Typing flag for a channel
     */
    var isTyping: Boolean

    /***
     * Tell that I am typing in this channel
     */
    fun startTyping()

    /***
     * Tell that I finish typing in this channel
     */
    fun endTyping()

    /***
     * Mark this channel to be read completely (mark all messages in this channel to be read)
     */
    fun markAsRead()

    /***
     * Get a list of members in channel
     * @return list of chat members
     */
    fun members(): List<ChatMember>?

    /***
     * The number of members in this channel
     */
    var memberCount: Int

    /***
     * The typing member
     */
    var typingMember: String?

    /***
     * Get message at a specific position
     * @param index - the index of message
     * @return message at given position
     */
    fun messageAtPosition(index: Int): Message?

    /***
     * Return the list of messages in this channel
     * @return list of messages
     */
    fun items(): List<Message>

    /***
     * Load unread messages
     * @param completion return success (true/false)
     */
    fun loadUnreadMessages(completion: (Boolean) -> Unit)

    /***
     * Check if a user by user id is online
     * @param userId The user id to get online status
     * @return The user is online or not
     */
    fun isUserOnline(userId: String): Boolean

    /**
     * Returns an Int for one message, and the interface sets no range for that value.
     */
    fun getReadReceiptOfMessage(message: Message): Int
}
