package com.jalvavo.common.chat

import android.util.Log
import telnoRel.com.amazonaws.amplify.generated.graphql.NotifyOfTypingChangeMutation
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * Reports the outcome of a typing-status mutation only through the log, with no retry and no
 * caller notification. The typing flag is kept only so the log line can show which state was sent.
 */
class ChatServiceUpdateTypingStatusCallback(val typing: Boolean) :
    GraphQLCall.Callback<NotifyOfTypingChangeMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        Log.e("ChatService", "onFailure: $e")
    }

    override fun onResponse(response: Response<NotifyOfTypingChangeMutation.Data>) {
        // Errors are logged, and the info line below still runs, so a failed response is logged
        // both as an error and as a normal response.
        if(response.hasErrors()) {
            Log.e("ChatService", "onResponse: has errors: ${response.errors()}")
        }

        Log.i("ChatService", "onResponse: typing: $typing")
    }

}
