/*
 * Bridges an AppSync subscription for last-read-time updates to plain callbacks. Each response's
 * payload is turned into a conversation id and a local timestamp and passed to onNewData. A
 * transport failure is logged and then triggers onFailureAction. Completion is only logged.
 */
package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToUpdateLastUserReadMessageTimeSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ChatServiceSubscribeToUpdateLastUserReadMessageTimeSubscriptionCallback(private val onNewData: (String, LocalDateTime) -> Unit, private val onFailureAction: () -> Unit) :
    AppSyncSubscriptionCall.Callback<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data> {

    override fun onResponse(response: Response<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data>) {
        // GraphQL errors are only logged, and processing goes on, so a response that carries both
        // errors and data still delivers its data.
        if(response.hasErrors()) {
            Log.e("ChatService", "subscribeToUpdateLastUserReadMessageTime onResponse: ${response.errors()}")
        }

        response.data()
            ?.subscribeToUpdateLastUserReadMessageTime()
            ?.let {
                // The field is read as epoch milliseconds in string form and converted to a
                // wall-clock time in the device's default zone, so the same instant gives
                // different local values on devices set to different zones.
                var newUserLastReadTime = it.lastReadMessageTime()
                    ?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault()) }

                // A missing timestamp falls back to the current local time, so onNewData always
                // receives a non-null time.
                if(newUserLastReadTime == null) {
                    newUserLastReadTime = LocalDateTime.now()
                }

                // Nothing is reported when the response has no data or no payload.
                onNewData(it.conversationId(), newUserLastReadTime)
            }
    }

    override fun onFailure(e: ApolloException) {
        Log.e(
            "ChatService", "SubscribeToUpdateLastUserReadMessageTimeSubscription failed: ${e.message}")
        onFailureAction()
    }

    override fun onCompleted() {
        Log.i("ChatService", "SubscribeToUpdateLastUserReadMessageTimeSubscription completed")
    }

}
