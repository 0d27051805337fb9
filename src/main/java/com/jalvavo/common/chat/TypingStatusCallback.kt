/*
 * Turns each typing-state event from an AppSync subscription into a TypingStatus for onNewData,
 * and reports transport failures through onFailure; completion is only logged.
 */
package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToTypingStateUpdatesSubscription

class TypingStatusCallback(private val onNewData: (isTyping: TypingStatus) -> Unit,
                           private val onFailure: () -> Unit) : com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall.Callback<SubscribeToTypingStateUpdatesSubscription.Data> {
    override fun onResponse(response: com.apollographql.apollo.api.Response<SubscribeToTypingStateUpdatesSubscription.Data>) {
        // Errors are logged, but the data, if any, is still used.
        if (response.hasErrors()) {
            Log.e("ChatService", "onResponse: ${response.errors()}")
        }

        val typingStatus = response.data()?.subscribeToTypingStateUpdates()

        // Logs the payload before the null check, so an empty event logs "null".
        Log.i("ChatService", typingStatus.toString())
        typingStatus?.run {
            // Fields are passed in the order conversation id, typing flag, user id, with no
            // defaults applied.
            onNewData(TypingStatus(
                    conversationId(),
                    typing(),
                    userId()
                ))
        }
    }

    override fun onFailure(e: com.apollographql.apollo.exception.ApolloException) {
        Log.e("ChatService", "SubscribeToTypingStateUpdatesSubscription failed: ${e.localizedMessage}")
        onFailure()
    }

    override fun onCompleted() {
        Log.i("ChatService", "SubscribeToTypingStateUpdatesSubscription completed")
    }

}
