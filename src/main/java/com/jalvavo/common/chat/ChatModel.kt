/*
 * String keys for chat events; ChatFragment listens for the CHAT_CONNECTED value.
 */
package com.jalvavo.common.chat

const val CHAT_CONNECTED = "ChatConnected"
const val HAS_JOINED_CHANNEL = "HasJoinedChannel"
const val HAS_UPDATED_CHAT_CHANNELS = "HasUpdatedChatChannel"
