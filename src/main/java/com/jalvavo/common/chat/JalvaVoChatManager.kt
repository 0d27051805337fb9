/*
 * Implements ChatManager for one user by routing calls to ChatService and a SubscriptionManager,
 * and keeping a lock-guarded cache of channels keyed by channel id. loginToChat creates the
 * SubscriptionManager and an IO coroutine scope; joins and subscriptions depend on both, so it
 * must run first. A private ChannelObserver, attached in onConnected, turns server events into
 * updates on the current or cached channel, calls to the listener chain, and local broadcasts.
 * logoutFromChat drops the manager, the current channel and the cache, and cancels the scope.
 */
package com.jalvavo.common.chat

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalvavo.common.ChatActions
import com.jalvavo.common.context
import com.jalvavo.common.utils.TrackerLog
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class JalvaVoChatManager(
    private val userId: String,
    val name: String?
) : ChatManager {
    companion object {
        private const val TAG = "jalvavoChatManager"
        /**
         * Read only in onConnected, where a null value suppresses the "ChatConnected" broadcast;
         * the other broadcasts use context() instead.
         */
        private var applicationContext: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            applicationContext = context
        }

        /**
         * Returns true unconditionally, so the isConnected property below is always true.
         */
        fun isConnected(): Boolean {
            return true
        }
    }

    override val isConnected: Boolean get() = Companion.isConnected()

    private val channelListener = ChannelListenerChain()
    private var currentChannel: UserChannel? = null
    /**
     * A listener added under an identifier already present replaces the earlier one. Being
     * concurrent, the map can be iterated in onConnected while listeners are added or removed.
     */
    private val connectionListeners = ConcurrentHashMap<String, ConnectionListener>()
    /**
     * Every read and write in this class goes through synchronized(cacheLock); logout swaps in a
     * new map rather than clearing this one.
     */
    internal var cacheChannels: HashMap<String, ChatChannel> = HashMap()
    private val cacheLock = Any()
    private var subscriptionManager: SubscriptionManager? = null
    /**
     * Non-null only after loginToChat, and it runs on Dispatchers.IO, so completions of uncached
     * joins are called on an IO thread.
     */
    private var chatManagerScope: CoroutineScope? = null

    override fun addChannelListener(channelListener: ChannelListener) {
        this.channelListener.addListener(channelListener)
    }

    override fun addConnectionListener(identifier: String, listener: ConnectionListener) {
        connectionListeners[identifier] = listener
    }

    override fun removeConnectionListener(identifier: String) {
        connectionListeners.remove(identifier)
    }

    override fun registerDevice(
        token: String,
        success: (() -> Unit)?,
        failure: ((Exception) -> Unit)?
    ) {
        // No registration is performed; success is reported right away
        success?.invoke()
    }

    override fun loginToChat(
        onSuccess: (() -> Unit)?,
        onFailure: ((Exception) -> Unit)?
    ) {
        // Initialize subscription manager
        subscriptionManager = SubscriptionManager(userId)
        // A fresh Job on each login means a scope cancelled by an earlier logout is not reused.
        chatManagerScope = CoroutineScope(Job() + Dispatchers.IO)
        onSuccess?.invoke()
    }

    override fun logoutFromChat() {
        // Disconnect subscription manager
        subscriptionManager?.logoutFromChat()
        subscriptionManager = null
        currentChannel = null
        synchronized(cacheLock) { cacheChannels = HashMap() }
        // Cancelling stops pending joins and subscriptions; the field stays set, and coroutines
        // launched on the cancelled scope do not run until the next login.
        chatManagerScope?.cancel()
    }

    override fun totalUnreadMessages(completion: (Int) -> Unit) {
        ChatService.getUnreadCount { count ->
            completion(count)
        }
    }

    override suspend fun myChannelsList(): List<ChatChannel> {
        // A channel already joined takes the loaded counter and keeps its members and messages;
        // the others are joined with their members' names when first needed.
        val myChats = ChatService.loadChannels()
        myChats.forEach {
            // Only channels already cached get the fresh unread counter. For example, if A is
            // cached and B is not, A's count is updated and B is left out of the cache.
            synchronized(cacheLock) { cacheChannels[it.channelId] }?.unreadMessageCount = it.unreadMessageCount
            // Announce each loaded channel as joined
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context())
                .sendBroadcast(Intent("HasJoinedChannel").putExtra("channelId", it.channelId))
        }
        // The freshly loaded objects are returned, not the cached instances.
        return myChats
    }

    override fun channelsList(
        channelUrls: List<String>,
        completion: (List<ChatChannel>) -> Unit
    ) {
        // Not supported; completion is never called
    }


    override fun joinChannel(channelUrl: String, completion: (ChatChannel?) -> Unit) {
        // A cache hit calls completion synchronously on the caller's thread and sends no
        // broadcast.
        synchronized(cacheLock) { cacheChannels[channelUrl] }?.let {
            completion(it)
            return
        }
        chatManagerScope?.launch {
            try {

                 val chat = ChatService.getConversationSuspend(channelUrl)
                // The channel is cached before the broadcast and completion, so receivers of
                // "HasJoinedChannel" can already find it in the cache.
                synchronized(cacheLock) { cacheChannels[channelUrl] = chat }
                LocalBroadcastManager.getInstance(context())
                    .sendBroadcast(Intent("HasJoinedChannel").putExtra("channelId", channelUrl))
                completion(chat)
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Could not join channel: $channelUrl error: $e")
                completion(null)
            }
        }

    }

    override fun leaveChannel(channelUrl: String, completion: (ChatChannel) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun sendMessage(
        channel: ChatChannel,
        message: String
    ) {
        // Other ChatChannel types are ignored without any callback.
        if (channel is UserChannel){
            ChatService.sendMessage(channel.channelId, message) { chatChannel, error ->
                if (error){
                    Log.e(TAG, "sendMessage: error occurred")
                }
                chatChannel?.let {
                    // The sent message is applied to currentChannel, while listeners receive the
                    // channel passed in.
                    currentChannel?.didSend(it)
                    channelListener.messageSent(channel)
                }
            }
        }
    }

    /**
     * A channel that is not a UserChannel leaves currentChannel unchanged.
     */
    fun setChannel(channel: ChatChannel) {
        if (channel is UserChannel){
            currentChannel = channel
        }
    }

    override fun removeChannelListener(channelListener: ChannelListener) {
        this.channelListener.removeListener(channelListener)
    }

    private val channelObserver = object : ChannelObserver {
        override fun didReceive(message: Message) {
            // Messages sent by this user are ignored.
            if (!isMe(message.senderId)) {
                currentChannel?.let {
                    if (it.channelId == message.channelId) {
                        it.didReceive(message)
                        channelListener.messageReceived(it, message)
                    }
                }
                // A notification is shown for any cached channel, current or not, using its unread
                // count at that moment and the message time converted to epoch milliseconds in the
                // device time zone.
                synchronized(cacheLock) { cacheChannels[message.channelId] }?.also {
                    LocalBroadcastManager.getInstance(context())
                        .sendBroadcast(Intent("HasUpdatedChatChannel"))
                    ChatActions.showChatNotification(
                        it.channelId,
                        it.unreadMessageCount,
                        message.text,
                        message.nickname,
                        message.time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    )
                }
            }
        }

        override fun didReceive(messages: List<Message>) {
            // Grouping by channel gives each channel a single didReceive call and a single
            // broadcast per batch.
            messages.groupBy { it.channelId }.forEach { (channelId, list) ->
                val postBroadcast = {
                    LocalBroadcastManager.getInstance(context())
                        .sendBroadcast(Intent("HasUpdatedChatChannel"))
                }
                synchronized(cacheLock) { cacheChannels[channelId] }?.also { channel ->
                    // Only messages from others that are newer than the last read one
                    val filtered = list.filter {
                        // Example: if the last read time is 10:00 and another user's messages
                        // arrived at 9:59 and 10:05, only the 10:05 message passes.
                        it.senderId != userId &&
                                ((channel as UserChannel).lastReadMessageTime < it.time)
                    }
                    if (filtered.isNotEmpty()) {
                        channel.didReceive(filtered)
                        postBroadcast()
                    }

                } ?: run {
                    // For an uncached channel, the batch itself is not delivered; the channel is
                    // fetched and cached, and the broadcast is sent even when the join reports
                    // null.
                    joinChannel(channelId) {
                        postBroadcast()
                    }
                }


            }
        }

        // Read-time updates apply only to channels already in the cache.
        override fun didReceive(channelId: String, lastReadTime: LocalDateTime) {
            synchronized(cacheLock) { cacheChannels[channelId] }?.let {
                (it as UserChannel).handleLastReadMessageUpdate(lastReadTime)
            }
        }

        // Edits are applied only to the current channel.
        override fun didUpdate(message: Message) {
            currentChannel?.let {
                if (it.channelId == message.channelId) {
                    it.didUpdate(message)
                    channelListener.didUpdateMessages(it)
                }
            }
        }

        override fun didUpdate(typingStatus: TypingStatus) {
            currentChannel?.let {
                // The user's own typing status is ignored.
                if (it.channelId == typingStatus.channelID && !isMe(typingStatus.userID)) {
                    it.didUpdate(typingStatus)
                    channelListener.didUpdateTypingStatus(it)
                }
            }
        }

        override fun didUpdateSubscriptionStatus(
            id: String,
            chatSubscription: ChatSubscription,
            status: SubscriptionStatus
        ) {
            // Forwarded for every channel, not just the current one.
            channelListener.didUpdateSubscriptionStatus(
                id,
                chatSubscription,
                status
            )
        }
    }

    override fun isMe(senderId: String): Boolean {
        return senderId == userId
    }


    override fun addChannelObserver(channelId: String) {
        // Has no effect before login or after logout, because the manager is null then.
        subscriptionManager?.addChannelObserver(channelObserver, channelId)
    }

    override fun removeChannelObserver(channelId: String) {
        subscriptionManager?.removeChannelObserver(channelObserver, channelId)
    }

    override fun subscribeToSpecificUserUpdates(completion: (Boolean) -> Unit) {
        // Runs the subscription on the IO scope created by login.
        chatManagerScope?.launch {

            subscriptionManager?.subscribeToSpecificUserUpdates()
        }

    }

    override fun getSubscriptionStatus(
        channelId: String,
        chatSubscription: ChatSubscription
    ): SubscriptionStatus? {
        // Null while no subscription manager exists.
        return subscriptionManager?.getSubscriptionStatus(channelId, chatSubscription)
    }

    fun onConnected() {
        // Connection listeners run first, then the broadcast, then the observer is attached for
        // all channels, without a channel id.
        connectionListeners.forEach { it.value.onConnect() }
        val instance = LocalBroadcastManager.getInstance(context())
        if (applicationContext != null) {
            instance.sendBroadcast(Intent("ChatConnected"))
        }
        subscriptionManager?.addChannelObserver(channelObserver)
    }
}
