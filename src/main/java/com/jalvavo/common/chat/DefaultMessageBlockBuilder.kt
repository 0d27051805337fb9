/*
 * Groups a chronological list of messages into display blocks. A message joins the current block
 * when it has the same sender as the message just before it and was sent less than five whole
 * minutes after it. Each block takes its nickname and time from its first message.
 */
package com.jalvavo.common.chat

import java.time.Duration
import kotlin.math.abs
import kotlin.math.max

class DefaultMessageBlockBuilder : MessageBlockBuilder {
    override fun build(messages: List<Message>): List<MessageBlock> {
        val result = mutableListOf<MessageBlock>()
        var block = mutableListOf<Message>()
        messages.forEachIndexed { index, message ->
            val previousSender =
                if (index >= 1) messages[max(0, index - 1)].senderId else message.senderId
            // The gap is measured from the previous message, not from the block start, so a steady
            // chain of messages can span far more than five minutes. toMinutes truncates, so a gap
            // of 4 min 59 s counts as 4 and stays in the block.
            if (previousSender == message.senderId && abs(
                    Duration.between(
                        messages[max(
                            0,
                            index - 1
                        )].time, message.time
                    ).toMinutes()
                ) < 5
            ) {
                block.add(message)
            } else {
                // Example: A at 10:00, A at 10:03 and B at 10:04 close block [A, A] when B
                // arrives, and B then starts a new block.
                result.add(MessageBlock(block.first().nickname, block.first().time, block.toList()))
                block = mutableListOf()
                block.add(message)
            }
        }

        // An empty input never fills the block, so the result is an empty list.
        if (block.isNotEmpty()) {
            result.add(MessageBlock(block.first().nickname, block.first().time, block.toList()))
        }

        return result.toList()
    }
}
