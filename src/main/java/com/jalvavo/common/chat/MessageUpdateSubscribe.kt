/*
 * Wraps a prepared message-update subscription as a function of an AppSync client; each invoke
 * returns a new subscription call from that client, which the caller then runs.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToMessageUpdateSubscription
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall

internal class MessageUpdateSubscribe(private val subscription: SubscribeToMessageUpdateSubscription) : (AWSAppSyncClient) -> AppSyncSubscriptionCall<SubscribeToMessageUpdateSubscription.Data> {
    override fun invoke(client: AWSAppSyncClient): AppSyncSubscriptionCall<SubscribeToMessageUpdateSubscription.Data> {
        return client.subscribe(subscription)
    }
}
