/*
 * Converts each batch of new user messages from an AppSync subscription into ChatMessage objects,
 * keeping their order, and hands the whole list to onNewData at once. Failures go to onFailure,
 * and completion is only logged.
 */
package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewUserMessagesSubscription
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class NewUserMessagesCallback(private val onNewData: (messages: List<Message>) -> Unit,
                              private val onFailure: () -> Unit) : com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall.Callback<SubscribeToNewUserMessagesSubscription.Data> {
    override fun onResponse(response: com.apollographql.apollo.api.Response<SubscribeToNewUserMessagesSubscription.Data>) {
        if (response.hasErrors()) {
            Log.e("ChatService", "new user message onResponse: ${response.errors()}")
        }

        // A null payload or a null messages list ends here with no callback, while an empty list
        // still reaches onNewData as an empty list.
        val messages = response.data()?.subscribeToNewUserMessages()?.messages() ?: return

        // Defaults per message are empty content and author id, sent = true, and the current time
        // if createdAt is absent; otherwise createdAt is read as epoch milliseconds in the device
        // zone.
        onNewData(messages.map {
            ChatMessage(
                it.content()?.content() ?: "",
                it.id(),
                it.author()?.id() ?: "",
                it.conversationId(),
                it.createdAt()?.let { createdAt -> LocalDateTime.ofInstant(Instant.ofEpochMilli(createdAt.toLong()), ZoneId.systemDefault()) } ?: LocalDateTime.now(),
                it.isSent() ?: true,
                it.author()?.name()
            )
        })
    }

    override fun onFailure(e: com.apollographql.apollo.exception.ApolloException) {
        Log.e("ChatService", "SubscribeToNewUserMessagesSubscription failed: ${e.message}")
        onFailure()
    }

    override fun onCompleted() {
        Log.i("ChatService", "SubscribeToNewUserMessagesSubscription completed")
    }

}
