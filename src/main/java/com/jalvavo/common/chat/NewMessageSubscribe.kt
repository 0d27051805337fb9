/*
 * Wraps a prepared new-message subscription as a function of an AppSync client; invoking it with a
 * client returns a new subscription call for the caller to run.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewMessageSubscription
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall

internal class NewMessageSubscribe(private val subscription: SubscribeToNewMessageSubscription) : (AWSAppSyncClient) -> AppSyncSubscriptionCall<SubscribeToNewMessageSubscription.Data> {
    override fun invoke(client: AWSAppSyncClient): AppSyncSubscriptionCall<SubscribeToNewMessageSubscription.Data> {
        return client.subscribe(subscription)
    }
}
