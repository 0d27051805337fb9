/*
 * Keeps chat subscriptions keyed by a channel ID, or by userID for user-level ones; each is a
 * ChatService stream wrapped in a SubscriptionWatcher and stored in watchers under that key.
 * Registering a channel observer opens three per-channel streams whose events go only to that
 * channel's single observer. subscribeToSpecificUserUpdates opens two streams under userID whose
 * events go to every general observer. A stream failure sets its watcher to Failed and tells the
 * general observers. logoutFromChat cancels every watcher and then resets all three collections.
 */
package com.jalvavo.common.chat

import android.util.Log

import java.time.LocalDateTime

class SubscriptionManager(val userID: String) {

    /**
     * General observers get user-level events and every status change; the same observer can be
     * added more than once.
     */
    private var anyChannelObservers: MutableList<ChannelObserver> = mutableListOf()
    /**
     * Holds one observer per channel ID; a second registration for an ID already present is
     * ignored.
     */
    private var specificChannelObservers: HashMap<String, ChannelObserver> = hashMapOf()
    /**
     * For example, after addChannelObserver(o, "c1") the key "c1" holds three watchers, one for
     * each entry in specificSubscriptions.
     */
    private var watchers: HashMap<String, MutableList<SubscriptionWatcher>> = hashMapOf()

    val TAG = "SubscriptionManger"

    fun addChannelObserver(observer: ChannelObserver) {
        anyChannelObservers.add(observer)
    }

    /**
     * Only the first observer for a channel opens streams, so calling this again never opens
     * duplicate streams for that channel.
     */
    fun addChannelObserver(observer: ChannelObserver, channelID: String) {
        if (specificChannelObservers[channelID] == null) {
            specificChannelObservers[channelID] = observer
            addSpecificSubscriptions(channelID)
        }
    }

    fun removeChannelObserver(observer: ChannelObserver) {
        // Removes every entry equal to observer, including duplicates.
        anyChannelObservers.removeAll() { it == observer }
    }

    /**
     * Matches by channelID alone, removing whichever observer is registered for that channel.
     */
    fun removeChannelObserver(observer: ChannelObserver, channelID: String) {
        specificChannelObservers.remove(channelID)
        removeSpecificSubscriptions(channelID)
    }

    private fun removeSpecificSubscriptions(channelID: String) {
        val watchers = watchers[channelID]

        // For each per-channel type, only the first matching watcher is cancelled.
        for (subscription in specificSubscriptions) {
            val watcher = watchers?.firstOrNull { it.subscription == subscription }
            watcher?.cancel()
        }

        Log.i(TAG, "remove specific subscriptions for channel $channelID")
        // Drops watchers of all three per-channel types, so user-level watchers stored under the
        // same key stay; the key itself stays, possibly with an empty list.
        watchers?.removeAll { specificSubscriptions.contains(it.subscription) }
    }

    fun subscribeToSpecificUserUpdates() {
        // A watcher counts as present whatever its status, so a Failed one is not reopened here.
        if (watchers[userID]?.find { it.subscription == ChatSubscription.newUserMessage } == null) {
            add(subscription = ChatSubscription.newUserMessage, channelID = userID)
        }

        if (watchers[userID]?.find { it.subscription == ChatSubscription.updateUserLastReadTime } == null) {
            add(subscription = ChatSubscription.updateUserLastReadTime, channelID = userID)
        }
    }

    /**
     * Returns null when no watcher of that type exists under id.
     */
    fun getSubscriptionStatus(id: String, chatSubscription: ChatSubscription): SubscriptionStatus? =
        watchers[id]?.find { it.subscription == chatSubscription }?.status

    private fun addSpecificSubscriptions(channelID: String) {
        specificSubscriptions.forEach { add(subscription = it, channelID = channelID) }
    }

    private val specificSubscriptions = listOf(
        ChatSubscription.updatedTypingStatus,
        ChatSubscription.updatedMessage,
        ChatSubscription.newMessage
    )

    /**
     * Creates the list for a key on its first watcher.
     */
    private fun append(watcher: SubscriptionWatcher, channelID: String) {
        val channelWatchers = watchers[channelID]
        if (channelWatchers == null) {
            watchers[channelID] = mutableListOf(watcher)
        } else {
            watchers[channelID]?.add(watcher)
        }
    }

    /**
     * Each branch opens one stream and records it as Active right away. The callbacks read the
     * observer collections when an event arrives, not when the stream opens.
     */
    private fun add(subscription: ChatSubscription, channelID: String) {
        // Marks the subscription as failed when the service reports an error
        val failHandler = { updateSubscriptionStatus(channelID, subscription, SubscriptionStatus.Failed) }

        when (subscription) {
            ChatSubscription.newMessage -> {
                // After the channel's observer is removed, events still delivered here reach no
                // one.
                val subscriber = ChatService.subscribeToNewMessages(
                    channelID = channelID,
                    { message: Message -> specificChannelObservers[channelID]?.didReceive(message) },
                    onFailure = failHandler
                )
                append(
                    watcher = SubscriptionWatcher(
                        subscription = ChatSubscription.newMessage,
                        status = SubscriptionStatus.Active,
                        cancellable = subscriber
                    ),
                    channelID = channelID
                )
            }

            ChatSubscription.updatedTypingStatus -> {
                val subscriber = ChatService.subscribeToTypingStatusUpdates(
                    channelID = channelID,
                    { typingStatus: TypingStatus -> specificChannelObservers[channelID]?.didUpdate(typingStatus) },
                    onFailure = failHandler
                )
                append(
                    watcher = SubscriptionWatcher(
                        subscription = ChatSubscription.updatedTypingStatus,
                        status = SubscriptionStatus.Active,
                        cancellable = subscriber
                    ),
                    channelID = channelID
                )

            }

            ChatSubscription.updatedMessage -> {
                val subscriber = ChatService.subscribeToMessageUpdate(
                    channelID = channelID,
                    { message: Message -> specificChannelObservers[channelID]?.didUpdate(message) },
                    onFailure = failHandler
                )
                append(
                    watcher = SubscriptionWatcher(
                        subscription = ChatSubscription.updatedMessage,
                        status = SubscriptionStatus.Active,
                        cancellable = subscriber
                    ),
                    channelID = channelID
                )
            }

            ChatSubscription.newUserMessage -> {
                val subscriber = ChatService.subscribeToNewUserMessages(
                    userId = channelID,
                    { messages: List<Message> -> anyChannelObservers.forEach { it.didReceive(messages) } },
                    onFailure = failHandler
                )
                append(
                    watcher = SubscriptionWatcher(
                        subscription = ChatSubscription.newUserMessage,
                        status = SubscriptionStatus.Active,
                        cancellable = subscriber
                    ),
                    channelID = channelID
                )
            }

            ChatSubscription.updateUserLastReadTime -> {
                val subscriber = ChatService.subscribeToUpdateLastUserReadMessageTime(
                    userId = channelID,
                    { channelId: String, time: LocalDateTime ->
                        anyChannelObservers.forEach { it.didReceive(channelId, time) }
                    },
                    onFailure = failHandler
                )
                append(
                    watcher = SubscriptionWatcher(
                        subscription = ChatSubscription.updateUserLastReadTime,
                        status = SubscriptionStatus.Active,
                        cancellable = subscriber
                    ),
                    channelID = channelID
                )
            }
        }
    }

    private fun updateSubscriptionStatus(
        channelID: String,
        subscription: ChatSubscription,
        status: SubscriptionStatus
    ) {
        // A failure reported after the watcher is gone, for example after logout, changes nothing
        // and notifies no one.
        val watchers = watchers[channelID] ?: return
        val watcher = watchers.find { it.subscription == subscription } ?: return
        watcher.status = status

        // Only general observers hear about status changes, including those of per-channel
        // streams.
        anyChannelObservers.forEach {
            it.didUpdateSubscriptionStatus(
                id = channelID,
                chatSubscription = subscription,
                status = status
            )
        }
    }

    private fun cancelSubscriptions() {
        Log.i(TAG, "cancel all subscriptions")
        // Cancels every watcher under every key; their status values are left unchanged.
        watchers.values.forEach { it.forEach { w -> w.cancel() } }
    }

    fun logoutFromChat() {
        // Cancelling happens before the maps are replaced, so no open stream is dropped without
        // being cancelled.
        cancelSubscriptions()
        anyChannelObservers = mutableListOf()
        specificChannelObservers = hashMapOf()
        watchers = hashMapOf()
    }
}
