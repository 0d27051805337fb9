/*
 * Pairs a case id with the chat channel used for it.
 */
package com.jalvavo.officer.workers

data class ChatItem(val caseId: String, val chatChannelUrl: String)
