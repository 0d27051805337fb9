/*
 * Joins one chat channel, chosen by id, through chatManager() and exposes the channel, its message
 * blocks, load, send and receive signals, connection status and errors as LiveData for a UI.
 * Setting the id moves the manager's channel observer from the old id to the new one on the IO
 * dispatcher, and rejoins if the channel LiveData already exists. Most LiveData are created lazily
 * by their getters. Joins post into the channel LiveData that getChannel creates, and its forever
 * observer hands the channel to JalvaVoChatManager and loads unread messages, which rebuild the
 * message blocks. Manager callbacks are matched against the current channel's channelId before
 * they post anything, and onCleared undoes the receiver, listener and observer registrations.
 */
package com.jalvavo.common.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalvavo.common.chatManager
import com.jalvavo.common.context
import com.jalvavo.common.utils.TrackerLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelViewModel : ViewModel(), ChannelListener {
    private lateinit var connectionStatus: MutableLiveData<ChatConnectionStatus>
    /**
     * True only while loadUnreadMessages is pending; loadMessages and loadNextMessages return
     * early while it is set, so a second load request during a pending one is dropped, not queued.
     */
    private var loadingMessages: Boolean = false
    private var channelId: String? = null
    private var callChannelName: String? = null
    /**
     * Created only by getChannel; setChannelId, the broadcast receiver, loadMessages and every
     * listener callback check isInitialized before touching it.
     */
    private lateinit var channel: MutableLiveData<ChatChannel>
    private lateinit var messageBlocks: MutableLiveData<List<MessageBlock>>
    private lateinit var messagesChanged: MutableLiveData<Boolean>
    private val messageSent: MutableLiveData<Boolean> = MutableLiveData()
    private val messageReceived: MutableLiveData<Message> = MutableLiveData()
    private val messagesLoaded: MutableLiveData<Boolean> = MutableLiveData()
    private val error: MutableLiveData<ChannelVMErrors> = MutableLiveData()

    fun getChannelId(): String? {
        return this.channelId
    }

    fun setChannelId(value: String?) {
        // Only a different value does any work. Setting "a" and then "a" again does nothing the
        // second time, while "a" then "b" drops the observer for "a", adds one for "b" and rejoins
        // if the channel LiveData exists.
        val channelChanged = channelId != value
        val oldChannelId = channelId
        channelId = value

        if (channelChanged) {
            updateChannelSubscriptions(oldChannelId, value)
            if (::channel.isInitialized) {
                joinChannel()
            }
        }
    }

    fun getCallChannelName(): String? {
        return this.callChannelName
    }

    fun setCallChannelName(value: String?) {
        this.callChannelName = value
    }

    /**
     * Set only by assignCurrentUser; as a lateinit, reading it through isCurrentUser before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentUser: String
        private set

    /**
     * A "HasJoinedChannel" broadcast whose "channelId" extra matches the current id makes this
     * model join again and refresh its channel, once getChannel has made the channel LiveData.
     * Broadcasts for other channels, or without the extra, are ignored.
     */
    private val joinedChannelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getStringExtra("channelId")
            if (id != null && id == channelId && ::channel.isInitialized) {
                joinChannel()
            }
        }
    }

    init {
        // Gives observers a defined first value: false for the two flags and null for the message
        // and error.
        messagesLoaded.value = false
        messageSent.value = false
        messageReceived.value = null
        error.value = null
        chatManager()?.addChannelListener(this)
        // Listens only for the HasJoinedChannel action; the same receiver is unregistered in
        // onCleared.
        LocalBroadcastManager.getInstance(context()).registerReceiver(joinedChannelReceiver, IntentFilter().apply {
            this.addAction("HasJoinedChannel")
        })
    }

    /**
     * Only ever posted true, each time the current channel reports a change; the value carries no
     * state and is never reset here.
     */
    var typingStatusChanged: MutableLiveData<Boolean> = MutableLiveData()

    var readReceiptChanged: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Created lazily on first call. The observer runs for every channel value posted by a join: it
     * hands the channel to JalvaVoChatManager and reloads messages.
     */
    fun getChannel(): LiveData<ChatChannel> {
        if (!::channel.isInitialized) {
            TrackerLog.i("JalvavoChat", "Initializing chat (joining channel)")
            channel = MutableLiveData()
            // observeForever has no lifecycle owner, so this observer runs for every channel
            // posted by any join, whether or not a UI is observing.
            channel.observeForever {
                val manager = chatManager()
                if (manager is JalvaVoChatManager) {
                    manager.setChannel(it)
                }
                loadMessages()
            }

            // Joins after the observer is attached, so the posted channel reaches it.
            joinChannel()
        }
        return channel
    }

    fun getMessageBlocks(): LiveData<List<MessageBlock>> {
        if (!::messageBlocks.isInitialized) {
            TrackerLog.i("JalvavoChat", "Initializing messageBlocks")
            messageBlocks = MutableLiveData()
        }
        return messageBlocks
    }

    /**
     * Completion runs only inside the manager's join callback; a null id or a missing manager
     * returns without calling it.
     */
    private fun joinChannel(completion: ((success: Boolean) -> Unit)? = null) {
        val id = channelId ?: run {
            TrackerLog.e("JalvavoChat", "Channel id is null")
            return
        }
        chatManager()?.let { manager ->
            manager.joinChannel(id) { channel ->
                if (channel == null) {
                    TrackerLog.e("JalvavoChat", "Failed to join channel $channelId")
                    error.postValue(ChannelVMErrors.FailedToLoadChannel)
                } else {
                    this.channel.postValue(channel)
                }
                completion?.invoke(channel != null)
            }
        } ?: run {
            TrackerLog.e("JalvavoChat", "Chat manager is null cannot join channel")
        }
    }

    fun getMessagesChanged(): LiveData<Boolean> {
        if (!::messagesChanged.isInitialized) {
            messagesChanged = MutableLiveData()

            // Asking for this LiveData also starts a load, which returns at once if the channel
            // LiveData or its value does not exist yet.
            loadMessages()
        }
        return messagesChanged
    }

    fun getMessagesLoaded(): LiveData<Boolean> {
        return messagesLoaded
    }


    fun getMessageSent(): LiveData<Boolean> {
        return messageSent
    }



    fun getMessageReceived(): LiveData<Message> {
        return messageReceived
    }

    fun getConnectionStatus(): LiveData<ChatConnectionStatus> {
        if (!::connectionStatus.isInitialized) {
            connectionStatus = MutableLiveData()
            // Starts as CONNECTED before any callback fires. The callbacks below assign value
            // directly, which LiveData permits only on the main thread.
            connectionStatus.value = ChatConnectionStatus.CONNECTED
            chatManager()?.addConnectionListener("ChannelViewModel", object : ConnectionListener {
                override fun onConnect() {
                    TrackerLog.i("JalvavoChat", "Chat connected $channelId")
                    connectionStatus.value = ChatConnectionStatus.CONNECTED

                }

                override fun onReconnectFailed() {
                    TrackerLog.i("JalvavoChat", "Chat reconnect failed $channelId")
                    connectionStatus.value = ChatConnectionStatus.FAILED
                }

                override fun onReconnectStarted() {
                    TrackerLog.i("JalvavoChat", "Chat reconnect started $channelId")
                    connectionStatus.value = ChatConnectionStatus.STARTED
                }

                override fun onReconnectSucceeded() {
                    TrackerLog.i("JalvavoChat", "Chat reconnected $channelId")
                    connectionStatus.value = ChatConnectionStatus.SUCCEEDED
                }

            })
        }

        return connectionStatus
    }

    fun getError(): LiveData<ChannelVMErrors> {
        return error
    }

    fun assignCurrentUser(userId: String) {
        currentUser = userId
    }

    private fun isCurrentUser(id: String): Boolean {
        return currentUser == id
    }


    private fun loadMessages(completion: ((success: Boolean) -> Unit)? = null) {
        // Needs the channel LiveData to exist and hold a value, and no unread load in flight;
        // otherwise it returns and completion is never called.
        if (!::channel.isInitialized || loadingMessages) {
            return
        }
        channel.value?.let { channel ->
            loadingMessages = true
            channel.loadUnreadMessages { success ->
                loadingMessages = false
                if (success) {
                    // Makes sure the lateinit messageBlocks exists before posting to it.
                    getMessageBlocks()
                    // Rebuilds every block from the channel's full item list rather than appending
                    // to the old one.
                    messageBlocks.postValue(DefaultMessageBlockBuilder().build(channel.items()))
                    if (::messagesChanged.isInitialized) {
                        messagesChanged.postValue(true)
                    }
                    // messagesLoaded only goes from false to true; later successful loads do not
                    // repost it.
                    if (messagesLoaded.value != true) {
                        messagesLoaded.postValue(true)
                    }
                    // Marks the channel read only after the blocks are posted; a failed load
                    // leaves read state untouched.
                    channel.markAsRead()
                } else {
                    error.postValue(ChannelVMErrors.FailedToLoadMessages)
                }
                completion?.invoke(success)
            }
        }
    }

    /**
     * Applies only to a UserChannel and ignores other channel types. It does not set
     * loadingMessages itself, so it only waits on an unread load.
     */
    fun loadNextMessages() {
        if (!::channel.isInitialized || loadingMessages) {
            return
        }

        (channel.value as? UserChannel)?.apply {
            this.loadNextPage {
                messageBlocks.postValue(DefaultMessageBlockBuilder().build(this.items()))
            }
        }
    }

    /**
     * Does nothing without a current channel value; success comes back through the messageSent
     * callback.
     */
    fun sendMessage(message: String) {
        channel.value?.let { channel ->
            chatManager()?.sendMessage(channel, message)
        }
    }

    fun onChatConnected() {
        // Old id is null, so nothing is removed and the current id is observed again.
        updateChannelSubscriptions(null, channelId)
        // Covers three cases: no channel LiveData means create it and join; a LiveData with no
        // value, after a failed or pending join, means join again; a present channel means reload
        // unread messages.
        if (!::channel.isInitialized) {
            getChannel()
        } else if (this.channel.value == null) {
            TrackerLog.i("JalvavoChat", "Chat connected (joining channel)")
            joinChannel()
        } else {
            loadMessages()
        }
    }

    /**
     * Runs on the IO dispatcher. The old observer is removed before the new one is added, and a
     * null id on either side skips that step. A manager connected after this model was made gets
     * it as a listener here.
     */
    private fun updateChannelSubscriptions(old: String?, new: String?) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val manager = chatManager() ?: run {
                TrackerLog.e("JalvavoChat", "Chat manager is null cannot subscribe to $channelId")
                return@launch
            }
            manager.addChannelListener(this@ChannelViewModel)

            // The old observer is removed before the new one is added; a null id on either side
            // skips that step.
            old?.let {
                manager.removeChannelObserver(it)
            }

            new?.let {
                manager.addChannelObserver(it)
            }
        }
    }

    override fun didUpdateMessages(channel: ChatChannel) {
        // Posts only if someone has asked for messagesChanged and the update is for this model's
        // channel.
        if (::channel.isInitialized && ::messagesChanged.isInitialized && channel.channelId == this.channel.value?.channelId) {
            this.messagesChanged.postValue(true)
        }
    }

    override fun didUpdateTypingStatus(sender: ChatChannel) {
        if (::channel.isInitialized && sender.channelId == this.channel.value?.channelId) {
            this.typingStatusChanged.postValue(true)
        }
    }

    override fun didUpdateReadReceipt(sender: ChatChannel) {
        if (::channel.isInitialized && sender.channelId == this.channel.value?.channelId) {
            this.readReceiptChanged.postValue(true)
        }
    }


    /**
     * After a send to this channel, flags the send, rebuilds the blocks and marks the channel
     * read.
     */
    override fun messageSent(channel: ChatChannel) {
        if (::channel.isInitialized && channel.channelId == this.channel.value?.channelId) {
            messageSent.postValue(true)
            newMessageArrived()
            this.channel.value?.markAsRead()
        }
    }

    override fun messageReceived(channel: ChatChannel, message: Message) {
        if (::channel.isInitialized && channel.channelId == this.channel.value?.channelId) {
            messageReceived.postValue(message)
            newMessageArrived()
            this.channel.value?.markAsRead()
        }
    }

    override fun didUpdateSubscriptionStatus(id: String, chatSubscription: ChatSubscription, status: SubscriptionStatus) {
        // Only the Failed status acts. A failed newMessage subscription posts
        // NewMessageSubscription, typing status posts TypingStatusUpdates, and other subscriptions
        // are ignored.
        if (id != channelId) {
            return
        }
        when (status) {
            SubscriptionStatus.Failed -> {
                when (chatSubscription) {
                    ChatSubscription.newMessage -> onFailedNewMessageSubscription()
                    ChatSubscription.updatedTypingStatus -> error.postValue(ChannelVMErrors.TypingStatusUpdates)
                    else -> {
                        //do nothing
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun onFailedNewMessageSubscription() {
        this.error.postValue(ChannelVMErrors.NewMessageSubscription)
    }

    private fun newMessageArrived() {
        (channel.value as UserChannel).apply {
            messageBlocks.postValue(DefaultMessageBlockBuilder().build(this.items()))
        }
    }

    /**
     * Clears the error only when it is FailedToLoadMessages, so a channel or subscription error
     * stays visible after a successful reload.
     */
    fun retryLoadMessages(completion: (success: Boolean) -> Unit) {
        loadMessages { success ->
            if (success && this@ChannelViewModel.error.value == ChannelVMErrors.FailedToLoadMessages) {
                this@ChannelViewModel.error.postValue(null)
            }
            completion(success)
        }
    }

    fun retryLoadChannel(completion: (success: Boolean) -> Unit) {
        // Clears the error only when it is FailedToLoadChannel. A successful join also posts the
        // channel, which reloads messages through the getChannel observer.
        joinChannel { success ->
            if (success && this@ChannelViewModel.error.value == ChannelVMErrors.FailedToLoadChannel) {
                this@ChannelViewModel.error.postValue(null)
            }
            completion(success)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the receiver, then the listener, then the observer for the current id; the
        // observer step is skipped if the id is null or no manager is available.
        LocalBroadcastManager.getInstance(context()).unregisterReceiver(joinedChannelReceiver)
        chatManager()?.removeChannelListener(this)
        channelId?.let { channelId ->
            val manager = chatManager() ?: return
            manager.removeChannelObserver(channelId)
        }
    }
}
