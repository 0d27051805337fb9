/*
 * Maps each new-message event from an AppSync subscription to a ChatMessage for the onNewData
 * lambda, and passes transport failures to the onFailure lambda. Unlike the update callback, it
 * does not log each payload; completion is only logged.
 */
package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewMessageSubscription
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class NewMessageCallback(private val onNewData: (message: Message) -> Unit,
                         private val onFailure: () -> Unit) : com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall.Callback<SubscribeToNewMessageSubscription.Data> {
    override fun onResponse(response: com.apollographql.apollo.api.Response<SubscribeToNewMessageSubscription.Data>) {
        // Errors are logged without stopping, so a response carrying both errors and data still
        // delivers the message.
        if (response.hasErrors()) {
            Log.e("ChatService", "new message onResponse: ${response.errors()}")
        }

        val msg = response.data()?.subscribeToNewMessage()

        // A null payload delivers nothing; otherwise defaults apply, e.g. a missing createdAt
        // becomes now and a missing isSent becomes true.
        msg?.run {
            onNewData(ChatMessage(
                    msg.content()?.content() ?: "",
                    msg.id(),
                    msg.author()?.id() ?: "",
                    msg.conversationId(),
                    msg.createdAt()?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault()) } ?: LocalDateTime.now(),
                    msg.isSent() ?: true,
                    msg.author()?.name()
            ))
        }
    }

    override fun onFailure(e: com.apollographql.apollo.exception.ApolloException) {
        Log.e("ChatService", "SubscribeToNewMessageSubscription failed: ${e.message}")
        onFailure()
    }

    override fun onCompleted() {
        Log.i("ChatService", "SubscribeToNewMessageSubscription completed")
    }

}
