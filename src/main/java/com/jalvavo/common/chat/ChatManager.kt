package com.jalvavo.common.chat

import java.io.Serializable

/**
 * This interface is to provide for the definition of the ChatManager.
 * Its responsibility is to ensure to handle client's requests through different implementation.
 */
interface ChatManager : Serializable {

    /**
     * Takes a sender id and answers whether it belongs to the current user.
     */
    fun isMe(senderId: String): Boolean

    /***
     * Login to chat server
     * @param onSuccess If onSuccess lambda isn't null, connect and login to chat server is success.
     * @param onFailure If onFailure lambda isn't null, connect and login to chat server is failure.
     */
    fun loginToChat(onSuccess: (() -> Unit)? = null, onFailure: ((Exception) -> Unit)? = null)

    /***
     * Log out current user
     */
    fun logoutFromChat()

    /***
     * Return the list of channels which I have joined
     * @return list of chat channels
     */
    suspend fun myChannelsList(): List<ChatChannel>

    /***
     * Return the list of channels whose id is within a set of given channel urls
     * @param channelUrls The list of channel urls
     * @param completion receives the list of channels
     */
    fun channelsList(channelUrls: List<String>, completion: (List<ChatChannel>) -> Unit)

    /**
     * Both callbacks default to null, so callers may omit either, and an implementation must skip
     * a null one rather than invoke it.
     */
    fun registerDevice(token: String, success: (() -> Unit)? = null, failure: ((Exception) -> Unit)? = null)

    /***
     * Get subscription status by channel id and chat subscription setting
     * @param channelId to check subscription status
     * @param chatSubscription chat subscription setting to get status
     * @return The subscription status
     */
    fun getSubscriptionStatus(channelId: String, chatSubscription: ChatSubscription): SubscriptionStatus?

    /***
     * Load total unread messages
     * @param completion receives the total number of unread messages
     */
    fun totalUnreadMessages(completion: (Int) -> Unit)

    /***
     * Get the connection status
     * @return true if the connection is connected, otherwise false
     */
    val isConnected: Boolean

    /***
     * Add connection status listener event
     * @param identifier - identifier for receiving event
     * @param listener - event listener
     */
    fun addConnectionListener(identifier: String, listener: ConnectionListener)

    /***
     * Remove connection status listener event
     * @param identifier - identifier for receiving event
     */
    fun removeConnectionListener(identifier: String)

    /**
     * Channel listeners are passed as instances, not by string identifier, so callers must keep
     * the instance they added in order to remove it.
     */
    fun addChannelListener(channelListener: ChannelListener)

    fun removeChannelListener(channelListener: ChannelListener)

    /***
     * Subscribe selected user to get up to date status
     * @param completion return success (true/false)
     */
    fun subscribeToSpecificUserUpdates(completion: (Boolean) -> Unit)

    /**
     * Observers are added and removed by channel id, so each add should be paired with a remove
     * for the same id.
     */
    fun addChannelObserver(channelId: String)
    fun removeChannelObserver(channelId: String)

    /**
     * No callback reports whether the send succeeded.
     */
    fun sendMessage(channel: ChatChannel, message: String)

    /**
     * The completion receives only a ChatChannel and has no failure path.
     */
    fun leaveChannel(channelUrl: String, completion: (ChatChannel) -> Unit)

    fun joinChannel(channelUrl: String, completion: (ChatChannel?) -> Unit)
}
