/*
 * Builds the create-message mutation as a function of an AppSync client: the text is wrapped as
 * plain-text typed content and sent to the given channel id, with the mutation's last two
 * arguments left null.
 */
package com.jalvavo.common.chat

import telnoRel.com.amazonaws.amplify.generated.graphql.CreateMessageMutation
import telnoRel.type.ContentType
import telnoRel.type.TypedContentInput
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.apollographql.apollo.GraphQLCall

internal class SendMessageCall(private val content: String, private val channelId: String) : (AWSAppSyncClient) -> GraphQLCall<CreateMessageMutation.Data> {
    override fun invoke(client: AWSAppSyncClient): GraphQLCall<CreateMessageMutation.Data> {
        val typedContent = TypedContentInput.builder()
                .content(content)
                .type(ContentType.PlainText)
                .build()

        return client.mutate(CreateMessageMutation(typedContent, channelId, null, null))
    }

}
