package com.jalvavo.officer.workers

/**
 * Represents Chat data
 *
 */

data class ChatData(val chatItems: List<ChatItem>)
