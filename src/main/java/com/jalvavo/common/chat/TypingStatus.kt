/*
 * Typing event telling whether a user is typing in a channel.
 */
package com.jalvavo.common.chat

data class TypingStatus(val channelID: String, val typing: Boolean, val userID: String)
