package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.ChatMyUserConversationsQuery
import telnoRel.com.amazonaws.amplify.generated.graphql.ChatTotalUnreadCountQuery
import telnoRel.com.amazonaws.amplify.generated.graphql.CreateMessageMutation
import telnoRel.com.amazonaws.amplify.generated.graphql.GetChatConversationMessagesQuery
import telnoRel.com.amazonaws.amplify.generated.graphql.GetChatConversationQuery
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToMessageUpdateSubscription
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewMessageSubscription
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewUserMessagesSubscription
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToTypingStateUpdatesSubscription
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToUpdateLastUserReadMessageTimeSubscription
import telnoRel.com.amazonaws.amplify.generated.graphql.UpdateLastUserReadMessageTimeMutation
import telnoRel.type.TotalUnreadCountMode
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncService
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every request here goes through the OIDC-authenticated path of AppSyncService. The strings
 * passed alongside each request are descriptions for logging.
 */
object ChatService {
    const val TAG = "ChatService"

    /** GraphQL function */

    fun loadMessages(channelID: String, size: Int, after: String?, completion: (PaginatedList<Message>, Boolean) -> Unit) {
        AppSyncService.enqueueOIDCAuthenticated(
            loadMessagesCallback(completion),
            "getting messages for channel: $channelID",
            loadMessagesQuery(after, channelID, size)
        )
    }

    fun markAsRead(channelID: String, time: LocalDateTime, completion: ((Boolean) -> Unit)) {
        AppSyncService.enqueueOIDCAuthenticated(
            markAsReadCallback(channelID, completion),
            "marking channel as read: $channelID",
            markAsReadMutation(channelID, time)
        )
    }

    fun getConversation(channelID: String, completion: ((ChatChannel?, Boolean) -> Unit)) {
        AppSyncService.enqueueOIDCAuthenticated(object : GraphQLCall.Callback<GetChatConversationQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                Log.e(TAG, "onFailure: $e")
                // The Boolean passed to completion is an error flag: true with a null channel on
                // failure, false with a channel on success.
                completion(null, true)
            }

            override fun onResponse(response: Response<GetChatConversationQuery.Data>) {
                // Errors are logged but not treated as failure. Whether the call counts as failed
                // depends only on whether the conversation data is present.
                if (response.hasErrors()) {
                    Log.e(TAG, "onResponse: has errors: ${response.errors()}")
                }
                val userConversation = response.data()?.chatConversation()
                // A response with no conversation is reported the same way as a network failure.
                if (userConversation == null) {
                    completion(null, true)
                    return
                }
                val members = mutableListOf<ChatMember>()
                // Members with no user record keep their id and get an empty name. A missing
                // association list yields a channel with no members.
                members.addAll(userConversation.associated()?.map { u ->
                    ChatMember(u.userId(), u.user()?.name() ?: "")
                } ?: emptyList())
                completion(
                    UserChannel(
                        userConversation.conversationId(),
                        members,
                        userConversation.unreadCount() ?: 0,
                        // last read time arrives as epoch milliseconds
                        userConversation.lastReadMessageTime()?.let {
                            // Epoch milliseconds become a local date-time in the device's time
                            // zone. A value of 1500 maps to one and a half seconds after the
                            // epoch, shifted by the zone offset.
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault())
                        } ?: LocalDateTime.now()
                    ),
                    false
                )
            }
        },
            "getting channel: $channelID",
            { it.query(
                GetChatConversationQuery(
                    channelID
                )
            ).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST) })
    }

    fun getUnreadCount(completion: (Int) -> Unit) {
        AppSyncService.enqueueOIDCAuthenticated(
            unreadCountCallback(completion),
            "Getting unreadCount",
            unreadCountQuery
        )
    }

//     Coroutine functions
     suspend fun getConversationSuspend(channelID: String): ChatChannel = suspendCancellableCoroutine { continuation ->
        AppSyncService.enqueueOIDCAuthenticated(object : GraphQLCall.Callback<GetChatConversationQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                Log.e(TAG, "onFailure: $e")
                // Resume only while the coroutine is still waiting. After cancellation or an
                // earlier resume it is no longer active, and resuming twice throws.
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }

            override fun onResponse(response: Response<GetChatConversationQuery.Data>) {
                if (response.hasErrors()) {
                    Log.e(TAG, "onResponse: has errors: ${response.errors()}")
                }
                val userConversation = response.data()?.chatConversation()
                val members = mutableListOf<ChatMember>()
                // Partial data is used even when the response also carries errors, which are only
                // logged above.
                if (userConversation != null) {
                    members.addAll(userConversation.associated()?.map { u ->
                        ChatMember(u.userId(), u.user()?.name() ?: "")
                    } ?: emptyList())
                    val channel = UserChannel(
                        userConversation.conversationId(),
                        members,
                        userConversation.unreadCount() ?: 0,
                        // last read time arrives as epoch milliseconds
                        userConversation.lastReadMessageTime()?.let {
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault())
                        } ?: LocalDateTime.now()
                    )
                    if (continuation.isActive) {
                        continuation.resume(channel)
                    }
                }
                // A missing conversation fails the coroutine instead of leaving it suspended. The
                // null and non-null branches are exclusive, so exactly one resume is attempted.
                if (userConversation == null && continuation.isActive) {
                    continuation.resumeWithException(Exception("Received null response for channel: $channelID"))
                }
            }
        },
            "getting channel: $channelID",
            { it.query(
                GetChatConversationQuery(
                    channelID
                )
            ).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST) })
    }

    fun updateTypingStatus(channelID: String, typing: Boolean) {
        AppSyncService.enqueueOIDCAuthenticated(
            typingStatusUpdateCallback(typing),
            "update typing status: $channelID",
            typingStatusUpdateMutation(channelID, typing)
        )
    }

    fun sendMessage(channelID: String, content: String, completion: (Message?, Boolean) -> Unit) {
        AppSyncService.enqueueOIDCAuthenticated(
            sendMessageCallback(completion),
            "sending message to channel: $channelID",
            sendMessageMutation(content, channelID)
        )
    }

    /**
     * Resuming is left to the callback built from this continuation. Cancelling the coroutine does
     * not withdraw the enqueued request.
     */
    suspend fun loadChannels(): List<ChatChannel> = suspendCancellableCoroutine { continuation ->
        AppSyncService.enqueueOIDCAuthenticated(
            loadChannelsCallback(continuation),
            "getting user channels:",
            loadChannelsQuery
        )
    }

    //GraphQL subscription functions

    fun subscribeToNewMessages(channelID: String, onNewData: (Message) -> Unit, onFailure: () -> Unit): AppSyncSubscriptionCall<SubscribeToNewMessageSubscription.Data> {
        val subscription = SubscribeToNewMessageSubscription.builder().conversationId(
            channelID
        ).build()
        // The returned call is the handle for stopping this subscription. Callers must keep it to
        // cancel updates for the channel.
        return AppSyncService.subscribeOIDCAuthenticated(
            newMessageCallback(onNewData, onFailure),
            "SubscribeToNewMessageSubscription",
            newMessageSubscriptionQuery(subscription)
        )
    }

    fun subscribeToNewUserMessages(userId: String, onNewData: (List<Message>) -> Unit, onFailure: () -> Unit): AppSyncSubscriptionCall<SubscribeToNewUserMessagesSubscription.Data> {
        val subscription = SubscribeToNewUserMessagesSubscription.builder().userId(userId).build()
        // This subscription is keyed by user rather than by conversation, so it delivers messages
        // from every channel the user belongs to.
        return AppSyncService.subscribeOIDCAuthenticated(
            newUserMessageCallback(onNewData, onFailure),
            "SubscribeToNewUserMessagesSubscription",
            newUserMessagesSubscriptionQuery(subscription)
        )
    }

    fun subscribeToUpdateLastUserReadMessageTime(userId: String, onNewData: (String, LocalDateTime) -> Unit, onFailure: () -> Unit): AppSyncSubscriptionCall<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data> {
        val subscription = SubscribeToUpdateLastUserReadMessageTimeSubscription.builder().userId(userId).build()
        return AppSyncService.subscribeOIDCAuthenticated(
            subscriptionCallback(onNewData, onFailure),
            "SubscribeToUpdateLastUserReadMessageTimeSubscription",
            lastUserReadMessageTimeSubscriptionQuery(subscription)
        )
    }

    fun subscribeToTypingStatusUpdates(channelID: String, onNewData: (TypingStatus) -> Unit, onFailure: () -> Unit): AppSyncSubscriptionCall<SubscribeToTypingStateUpdatesSubscription.Data> {
        val subscription = SubscribeToTypingStateUpdatesSubscription.builder().conversationId(
            channelID
        ).build()
        return AppSyncService.subscribeOIDCAuthenticated(
            typingStatusCallback(onNewData, onFailure),
            "SubscribeToTypingStateUpdatesSubscription",
            typingStatusSubscriptionQuery(subscription)
        )
    }

    fun subscribeToMessageUpdate(channelID: String, onNewData: (Message) -> Unit, onFailure: () -> Unit): AppSyncSubscriptionCall<SubscribeToMessageUpdateSubscription.Data> {
        val subscription = SubscribeToMessageUpdateSubscription.builder().conversationId(
            channelID
        ).build()
        return AppSyncService.subscribeOIDCAuthenticated(
            messageUpdateCallback(onNewData, onFailure),
            "SubscribeToMessageUpdateSubscription",
            messageUpdateSubscriptionQuery(subscription)
        )

    }

    //Callbacks and operations

    private fun loadMessagesCallback(completion: (PaginatedList<Message>, Boolean) -> Unit) = object : GraphQLCall.Callback<GetChatConversationMessagesQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e(TAG, "onFailure: $e")
            completion(PaginatedList(emptyList(), null), true)
        }

        override fun onResponse(response: Response<GetChatConversationMessagesQuery.Data>) {
            if (response.hasErrors()) {
                Log.e(TAG, "onResponse: has errors: ${response.errors()}")
            }
            val page = response.data()?.getChatConversationMessages()
            if (page == null) {
                completion(PaginatedList(emptyList(), null), true)
                return
            }
            completion(PaginatedList(page.messages()?.map {
                ChatMessage(
                    it.content()?.content() ?: "",
                    it.id(),
                    it.author()?.id() ?: "",
                    it.conversationId(),
                    it.createdAt()?.toLong()?.toLocalDateTime() ?: LocalDateTime.now(),
                    it.isSent() ?: true,
                    it.author()?.name()
                )
            } ?: emptyList(), page.nextToken()), false)
        }
    }

    private fun loadMessagesQuery(after: String?, channelID: String, size: Int): (AWSAppSyncClient) -> GraphQLCall<GetChatConversationMessagesQuery.Data> = {
        it.query(GetChatConversationMessagesQuery(channelID, after, size)).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST)
    }

    private fun markAsReadCallback(channelID: String, completion: (Boolean) -> Unit) = object : GraphQLCall.Callback<UpdateLastUserReadMessageTimeMutation.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e(TAG, "onFailure: marking channel $channelID as read: $e")
            completion(true)
        }

        override fun onResponse(response: Response<UpdateLastUserReadMessageTimeMutation.Data>) {
            if (response.hasErrors()) {
                Log.e(TAG, "onResponse: has errors: ${response.errors()}")
            }
            completion(response.data()?.updateLastUserReadMessageTime() == null)
        }
    }

    private fun markAsReadMutation(channelID: String, time: LocalDateTime): (AWSAppSyncClient) -> GraphQLCall<UpdateLastUserReadMessageTimeMutation.Data> = {
        // sent as epoch milliseconds, the form in which read times arrive
        it.mutate(UpdateLastUserReadMessageTimeMutation(channelID, time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toDouble()))
    }

    private fun unreadCountCallback(completion: (Int) -> Unit) = object : GraphQLCall.Callback<ChatTotalUnreadCountQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e(TAG, "onFailure: $e")
            completion(0)
        }

        override fun onResponse(response: Response<ChatTotalUnreadCountQuery.Data>) {
            if (response.hasErrors()) {
                Log.e(TAG, "onResponse: has errors: ${response.errors()}")
            }
            completion(response.data()?.chatTotalUnreadCount() ?: 0)
        }
    }

    private val unreadCountQuery: (AWSAppSyncClient) -> GraphQLCall<ChatTotalUnreadCountQuery.Data> = {
        it.query(ChatTotalUnreadCountQuery(TotalUnreadCountMode.all)).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST)
    }

    private fun typingStatusUpdateCallback(typing: Boolean) = ChatServiceUpdateTypingStatusCallback(typing)

    private fun typingStatusUpdateMutation(channelID: String, typing: Boolean) = ChatServiceUpdateTypingStatusFunction(channelID, typing)

    private fun sendMessageCallback(completion: (Message?, Boolean) -> Unit) = object : GraphQLCall.Callback<CreateMessageMutation.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e(TAG, "onFailure: $e")
            completion(null, true)
        }

        override fun onResponse(response: Response<CreateMessageMutation.Data>) {
            if (response.hasErrors()) {
                Log.e(TAG, "onResponse: has errors: ${response.errors()}")
            }
            val msg = response.data()?.createMessage()
            completion(msg?.let {
                ChatMessage(
                    it.content()?.content() ?: "",
                    it.id(),
                    it.author()?.id() ?: "",
                    it.conversationId(),
                    it.createdAt()?.toLong()?.toLocalDateTime() ?: LocalDateTime.now(),
                    it.isSent() ?: true,
                    it.author()?.name()
                )
            }, msg == null)
        }
    }

    private fun sendMessageMutation(content: String, channelID: String) = SendMessageCall(content, channelID)

    private fun loadChannelsCallback(continuation: CancellableContinuation<List<ChatChannel>>) = object : GraphQLCall.Callback<ChatMyUserConversationsQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e(TAG, "onFailure: $e")
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
        }

        override fun onResponse(response: Response<ChatMyUserConversationsQuery.Data>) {
            if (response.hasErrors()) {
                Log.e(TAG, "onResponse: has errors: ${response.errors()}")
            }
            val userConversations = response.data()?.chatMyUserConversations()?.userConversations()
            if (userConversations == null) {
                if (continuation.isActive) {
                    continuation.resumeWithException(Exception("Received null response for user channels"))
                }
                return
            }
            val channels = userConversations.map { userConversation ->
                UserChannel(
                    userConversation.conversationId(),
                    // this query carries no member names
                    userConversation.associated()?.map { ChatMember(it.userId(), "") } ?: emptyList(),
                    userConversation.unreadCount() ?: 0,
                    userConversation.lastReadMessageTime()?.toLong()?.toLocalDateTime() ?: LocalDateTime.now()
                )
            }
            if (continuation.isActive) {
                continuation.resume(channels)
            }
        }
    }

    private val loadChannelsQuery: (AWSAppSyncClient) -> GraphQLCall<ChatMyUserConversationsQuery.Data> = {
        it.query(ChatMyUserConversationsQuery(null, null)).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST)
    }

    private fun newMessageCallback(onNewData: (Message) -> Unit, onFailure: () -> Unit) = NewMessageCallback(onNewData, onFailure)

    private fun newMessageSubscriptionQuery(subscription: SubscribeToNewMessageSubscription) = NewMessageSubscribe(subscription)

    private fun newUserMessageCallback(onNewData: (List<Message>) -> Unit, onFailure: () -> Unit) = NewUserMessagesCallback(onNewData, onFailure)

    private fun newUserMessagesSubscriptionQuery(subscription: SubscribeToNewUserMessagesSubscription) = NewUserMessagesSubscribe(subscription)

    private fun subscriptionCallback(onNewData: (String, LocalDateTime) -> Unit, onFailure: () -> Unit) =
        ChatServiceSubscribeToUpdateLastUserReadMessageTimeSubscriptionCallback(onNewData, onFailure)

    private fun lastUserReadMessageTimeSubscriptionQuery(subscription: SubscribeToUpdateLastUserReadMessageTimeSubscription) = LastReadTimeSubscribe(subscription)

    private fun typingStatusCallback(onNewData: (TypingStatus) -> Unit, onFailure: () -> Unit) = TypingStatusCallback(onNewData, onFailure)

    private fun typingStatusSubscriptionQuery(subscription: SubscribeToTypingStateUpdatesSubscription) = TypingStatusSubscribe(subscription)

    private fun messageUpdateCallback(onNewData: (Message) -> Unit, onFailure: () -> Unit) = MessageUpdateCallback(onNewData, onFailure)

    private fun messageUpdateSubscriptionQuery(subscription: SubscribeToMessageUpdateSubscription) = MessageUpdateSubscribe(subscription)
}
