/*
 * Turns an ordered list of messages into display blocks.
 */
package com.jalvavo.common.chat

interface MessageBlockBuilder {
    fun build(messages: List<Message>): List<MessageBlock>
}
