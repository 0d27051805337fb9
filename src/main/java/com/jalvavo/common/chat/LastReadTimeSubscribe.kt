/*
 * Wraps a prepared last-read-time subscription as a function of an AppSync client, so any holder
 * of a client can open it; each invoke asks that client for a fresh subscription call.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToUpdateLastUserReadMessageTimeSubscription
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall

internal class LastReadTimeSubscribe(private val subscription: SubscribeToUpdateLastUserReadMessageTimeSubscription) : (AWSAppSyncClient) -> AppSyncSubscriptionCall<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data> {
    override fun invoke(client: AWSAppSyncClient): AppSyncSubscriptionCall<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data> {
        return client.subscribe(subscription)
    }

}
