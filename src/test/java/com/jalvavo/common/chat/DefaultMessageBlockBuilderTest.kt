/*
 * Checks that DefaultMessageBlockBuilder groups consecutive messages by sender into blocks, each
 * carrying its sender's nickname, and that an empty list gives no blocks.
 */
package com.jalvavo.common.chat

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

class DefaultMessageBlockBuilderTest {
    private val start = LocalDateTime.of(2026, 12, 1, 10, 0)

    private fun message(id: String, sender: String, minutes: Long) =
        ChatMessage(id, id, sender, "conv-1", start.plusMinutes(minutes), true, sender)

    @Test
    fun consecutiveMessagesOfOneSenderWithinFiveMinutesShareABlock() {
        // Trace: b is four minutes after a from the same sender; c changes sender; d is four after
        // c; e is five after d and nine after c, so it opens a third block.
        val blocks = DefaultMessageBlockBuilder().build(listOf(
            message("a", "ann", 0), message("b", "ann", 4), message("c", "bob", 5),
            message("d", "bob", 9), message("e", "bob", 14)))

        assertEquals(listOf(listOf("a", "b"), listOf("c", "d"), listOf("e")),
            blocks.map { block -> block.messages.map { it.messageId } })
        assertEquals(listOf("ann", "bob", "bob"), blocks.map { it.nickname })
        assertEquals(emptyList<MessageBlock>(), DefaultMessageBlockBuilder().build(emptyList()))
    }
}
