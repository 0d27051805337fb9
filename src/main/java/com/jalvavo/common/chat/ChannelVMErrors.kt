/*
 * Lists four named failure kinds; the constants carry no extra data.
 */
package com.jalvavo.common.chat

enum class ChannelVMErrors {
    FailedToLoadChannel,
    FailedToLoadMessages,
    NewMessageSubscription,
    TypingStatusUpdates
}
