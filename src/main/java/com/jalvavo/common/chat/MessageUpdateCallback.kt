/*
 * Turns each message-update event from an AppSync subscription into a ChatMessage for the
 * onNewData lambda, and reports transport failures through the onFailure lambda. The AppSync
 * library calls these three overrides; completion is only logged, so callers hear nothing when the
 * stream ends.
 */
package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToMessageUpdateSubscription
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class MessageUpdateCallback(private val onNewData: (message: Message) -> Unit,
                            private val onFailure: () -> Unit) : com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall.Callback<SubscribeToMessageUpdateSubscription.Data> {
    override fun onResponse(response: com.apollographql.apollo.api.Response<SubscribeToMessageUpdateSubscription.Data>) {
        // Errors are only logged, and any data sent with them is still delivered below.
        if (response.hasErrors()) {
            Log.e("ChatService", "onResponse: ${response.errors()}")
        }

        val msg = response.data()?.subscribeToMessageUpdate()

        Log.i("Subscription", msg.toString())
        msg?.run {
            // Missing fields fall back to empty content and author id, a null author name, sent =
            // true and the current time; createdAt is read as epoch milliseconds and shown in the
            // device's zone.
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
        Log.e("ChatService", "SubscribeToMessageUpdateSubscription failed: ${e.localizedMessage}")
        onFailure()
    }

    override fun onCompleted() {
        Log.i("ChatService", "SubscribeToMessageUpdateSubscription completed")
    }

}
