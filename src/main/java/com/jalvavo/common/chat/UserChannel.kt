package com.jalvavo.common.chat

import java.time.LocalDateTime

/**
 * A conversation of the signed-in user. Messages are kept newest first, one per messageId, and
 * older pages are fetched with the nextToken of the last page loaded.
 */
class UserChannel(
    override var channelId: String,
    private val members: List<ChatMember>,
    override var unreadMessageCount: Int,
    var lastReadMessageTime: LocalDateTime
) : ChatChannel {

    companion object {
        private const val PAGE_SIZE = 20
    }

    override var numberOfMessages: Int = 0
    override var isTyping: Boolean = false
    override var memberCount: Int = members.size
    override var typingMember: String? = null

    private var messages: List<Message> = emptyList()
    private var nextToken: String? = null

    /**
     * Merges the given messages in, returning how many of them were not kept yet.
     */
    private fun add(newMessages: List<Message>): Int {
        val before = messages.size
        messages = (newMessages + messages).distinctBy { it.messageId }.sortedByDescending { it.time }
        numberOfMessages = messages.size
        return messages.size - before
    }

    override fun didSend(message: Message) {
        add(listOf(message))
    }

    override fun didReceive(message: Message) {
        didReceive(listOf(message))
    }

    override fun didReceive(messages: List<Message>) {
        unreadMessageCount += add(messages)
    }

    fun didUpdate(message: Message) {
        messages = messages.map { if (it.messageId == message.messageId) message else it }
    }

    fun didUpdate(typingStatus: TypingStatus) {
        typingMember = if (typingStatus.typing) {
            members.firstOrNull { it.userId == typingStatus.userID }?.name
        } else {
            null
        }
    }

    fun handleLastReadMessageUpdate(time: LocalDateTime) {
        lastReadMessageTime = time
        unreadMessageCount = messages.count { it.time > time }
    }

    override fun startTyping() {
        isTyping = true
        ChatService.updateTypingStatus(channelId, true)
    }

    override fun endTyping() {
        isTyping = false
        ChatService.updateTypingStatus(channelId, false)
    }

    override fun markAsRead() {
        val time = messages.firstOrNull()?.time ?: return
        ChatService.markAsRead(channelId, time) { error ->
            if (!error) {
                lastReadMessageTime = time
                unreadMessageCount = 0
            }
        }
    }

    override fun members(): List<ChatMember> = members

    override fun messageAtPosition(index: Int): Message? = messages.getOrNull(index)

    override fun items(): List<Message> = messages

    /**
     * Loads the newest page. The first page loaded also sets the token for older pages.
     */
    override fun loadUnreadMessages(completion: (Boolean) -> Unit) {
        ChatService.loadMessages(channelId, maxOf(unreadMessageCount, PAGE_SIZE), null) { page, error ->
            if (!error) {
                if (messages.isEmpty()) {
                    nextToken = page.nextToken
                }
                add(page.items)
            }
            completion(!error)
        }
    }

    /**
     * Loads the page older than the ones loaded; does nothing when there is none.
     */
    fun loadNextPage(completion: () -> Unit) {
        val token = nextToken ?: return
        ChatService.loadMessages(channelId, PAGE_SIZE, token) { page, error ->
            if (!error) {
                nextToken = page.nextToken
                add(page.items)
            }
            completion()
        }
    }

    override fun isUserOnline(userId: String): Boolean = false

    override fun getReadReceiptOfMessage(message: Message): Int = 0
}
