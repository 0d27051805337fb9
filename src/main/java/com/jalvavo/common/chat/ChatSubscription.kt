/*
 * Names the kinds of chat updates that can be subscribed to.
 */
package com.jalvavo.common.chat

enum class ChatSubscription {
    newMessage, updatedTypingStatus, updatedMessage, newUserMessage, updateUserLastReadTime,
}
