package com.jalvavo.officer.chat

import com.jalvavo.common.chat.ChatChannel
import com.jalvavo.common.chatManager
import com.jalvavo.officer.workers.ChatItem
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Joins chat channels from a background thread, waiting for each join for at most JOIN_TIMEOUT_MS.
 */
object ChatConnectorActions {
    private const val JOIN_TIMEOUT_MS = 30_000L

    /**
     * Returns the items whose channel was joined, and those whose join failed or timed out.
     */
    fun joinChannels(items: List<ChatItem>): Pair<Collection<ChatItem>, Collection<ChatItem>> = runBlocking {
        val manager = chatManager()
        val joined = items.map { item ->
            async {
                manager != null && withTimeoutOrNull(JOIN_TIMEOUT_MS) {
                    suspendCancellableCoroutine<ChatChannel?> { continuation ->
                        manager.joinChannel(item.chatChannelUrl) { if (continuation.isActive) continuation.resume(it) }
                    }
                } != null
            }
        }.awaitAll()
        items.filterIndexed { index, _ -> joined[index] } to items.filterIndexed { index, _ -> !joined[index] }
    }
}
