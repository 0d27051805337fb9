/*
 * Wraps a prepared new-user-messages subscription as a function of an AppSync client; each invoke
 * returns a fresh subscription call from the given client for the caller to run.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.SubscribeToNewUserMessagesSubscription
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall

internal class NewUserMessagesSubscribe(private val subscription: SubscribeToNewUserMessagesSubscription) : (AWSAppSyncClient) -> AppSyncSubscriptionCall<SubscribeToNewUserMessagesSubscription.Data> {
    override fun invoke(client: AWSAppSyncClient): AppSyncSubscriptionCall<SubscribeToNewUserMessagesSubscription.Data> {
        return client.subscribe(subscription)
    }
}
