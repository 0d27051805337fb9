/*
 * Wraps a typing-status mutation as a function value, so the caller supplies the AppSync client
 * and gets back the GraphQL call to enqueue.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.NotifyOfTypingChangeMutation
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.apollographql.apollo.GraphQLCall

class ChatServiceUpdateTypingStatusFunction(val channelID: String, val typing: Boolean) :
    (AWSAppSyncClient) -> GraphQLCall<NotifyOfTypingChangeMutation.Data> {

    override fun invoke(client: AWSAppSyncClient): GraphQLCall<NotifyOfTypingChangeMutation.Data> {
        // Each invocation builds a fresh mutation from the stored channel id and flag, so one
        // instance can be replayed against different clients.
        return client.mutate(NotifyOfTypingChangeMutation(channelID, typing))
    }
}
