/*
 * Wraps a prepared typing-state subscription as a function of an AppSync client; every invoke asks
 * the given client for a new subscription call for the caller to run.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToTypingStateUpdatesSubscription
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall

internal class TypingStatusSubscribe(private val subscription: SubscribeToTypingStateUpdatesSubscription) : (AWSAppSyncClient) -> AppSyncSubscriptionCall<SubscribeToTypingStateUpdatesSubscription.Data> {
    override fun invoke(client: AWSAppSyncClient): AppSyncSubscriptionCall<SubscribeToTypingStateUpdatesSubscription.Data> {
        return client.subscribe(subscription)
    }

}
