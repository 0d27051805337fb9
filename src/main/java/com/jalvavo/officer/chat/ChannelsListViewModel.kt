/*
 * Loads the chat channels for cases that can be chatted with and exposes them as LiveData, along
 * with loading, connecting and error state. getChannels registers this object as a connection
 * listener, so onConnect and onReconnectSucceeded can start a refresh. refresh loads the cases on
 * the IO dispatcher and fetches each case's conversation concurrently. It then pairs each
 * conversation with its case by channel id, publishes the list and caches it in default shared
 * preferences. While the loading flag is true, refresh returns without starting a second load.
 */
package com.jalvavo.officer.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.jalvavo.common.chat.CachedChatChannel
import com.jalvavo.common.chat.ChatChannel
import com.jalvavo.common.chat.ChatService
import com.jalvavo.common.chat.ConnectionListener
import com.jalvavo.common.chatManager
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.officer.aws.AWSSearchCasesService
import com.jalvavo.officer.officerObjectMapper
import java.util.Collections
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ChannelsListViewModel(application: Application) : AndroidViewModel(application), ConnectionListener {

    /**
     * getChannels swaps in a new instance while this holds no value, so observers should take the
     * LiveData that getChannels returns.
     */
    private var channels = MutableLiveData<List<ParoleChatChannel>>()
    private var error = MutableLiveData<ChannelsListVMErrors?>().also { it.value = null }
    /**
     * Starts as false so that the non-null assertion in refresh holds before any load has run.
     */
    val loading = MutableLiveData<Boolean>().also { it.value = false }
    val connectingToChat = MutableLiveData<Boolean>().also { it.value = true }
    /**
     * Set to true only after a successful load, and nothing here resets it.
     */
    internal var channelsLoaded = false
    var currentUser: String? = null

    fun getChannels(): LiveData<List<ParoleChatChannel>> {
        // After a failed load the value stays null, so a later call registers the listener again
        // and returns a new LiveData.
        if (channels.value == null) {
            channels = MutableLiveData()
            val chatManager = chatManager()
            chatManager?.addConnectionListener("ListViewModel", this)
            if (chatManager?.isConnected == true) {
                refresh()
            } else {
                TrackerLog.e(TAG, "chatManager is not connected. chatManager present: ${chatManager != null}")
            }
        }
        return channels
    }

    fun getError(): LiveData<ChannelsListVMErrors?> {
        return error
    }

    fun refresh() {
        if (loading.value!!) {
            TrackerLog.d(TAG, "Chat list is already being refreshed")
            return
        }
        // No need to schedule if chatManager is missing
        if (chatManager() == null) {
            TrackerLog.d(TAG, "ChatManager is not defined")
            return
        }
        // Set on the calling thread before the launch, so a second call made right away returns
        // early.
        loading.value = true
        TrackerLog.d(TAG, "Refreshing the channel list")

        val appContext = getApplication<Application>()
        viewModelScope.launch {
            try {
                val paroles = withContext(Dispatchers.IO) {
                    AWSSearchCasesService(appContext).loadCasesAvailableForChat()
                }
                TrackerLog.d(TAG, "Loaded list of paroles to chat with")
                // Checked again because the chat manager may have gone away while the cases were
                // loading.
                if (chatManager() == null) {
                    TrackerLog.i(TAG, "Chat manager is not available")
                    loading.postValue(false)
                    return@launch
                }
                // Filter out those that do not have a channel already
                val sortedParoles = paroles.filter { it.chatChannelId != null }
                val chatChannelIds = sortedParoles.mapNotNull { it.chatChannelId }

                // Synchronized because the child coroutines below append to it from IO threads at
                // the same time.
                val chatChannels = Collections.synchronizedList(arrayListOf<ChatChannel>())
                withContext(Dispatchers.IO) {
                    // One failed fetch does not cancel the others. Its handler logs it and that
                    // channel is left out of the result, and the scope returns only after all the
                    // children finish.
                    supervisorScope {
                        chatChannelIds.forEach { channelId ->
                            launch(CoroutineExceptionHandler { _, throwable ->
                                TrackerLog.e(TAG, "CoroutineExceptionHandler for " +
                                    "channelId: $channelId \n $throwable")
                            }) {
                                chatChannels.add(ChatService.getConversationSuspend(channelId))
                            }
                        }
                    }
                    TrackerLog.d(TAG, "Channel list obtained")

                    // Associate each channel id with its parole
                    val paroleGroupedByChannelId = sortedParoles.associateBy { it.chatChannelId }
                    // The order follows when each fetch finished, not the case order.
                    // Conversations whose id matches no case are dropped.
                    val result = chatChannels
                        .mapNotNull { channel ->
                            paroleGroupedByChannelId[channel.channelId]?.let { parole -> ParoleChatChannel(parole, channel) }
                        }

                    channelsLoaded = true
                    // postValue is used because this block runs on the IO dispatcher.
                    channels.postValue(result)
                    loading.postValue(false)
                    error.postValue(null)
                    cacheChannels(result)
                }
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to load paroles for chat", e)
                error.value = ChannelsListVMErrors.NetworkError
                loading.value = false
            }

        }


    }

    internal fun cacheChannels(chatChannels: List<ParoleChatChannel>) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>().applicationContext)
        with(sharedPreferences.edit()) {
            // Each conversation is wrapped in CachedChatChannel before the list is written as JSON
            // under "chat_channels", and apply saves it asynchronously.
            putString("chat_channels", officerObjectMapper().toJson(chatChannels.map { ParoleChatChannel(it.parole,
                CachedChatChannel(it.chatChannel))
            }))
            apply()
        }

    }

    override fun onConnect() {
        // postValue lets this callback run on any thread.
        this.connectingToChat.postValue(false)
        refresh()
    }

    override fun onReconnectStarted() = Unit

    override fun onReconnectSucceeded() {
        refresh()
    }

    override fun onReconnectFailed() = Unit

    /**
     * Does nothing until a list has been published.
     */
    fun cacheChannels() {
        channels.value?.let { cacheChannels(it) }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun channelsLoaded(): Boolean = channelsLoaded

    companion object {
        private const val TAG = "ChannelsLVModel"
    }
}
