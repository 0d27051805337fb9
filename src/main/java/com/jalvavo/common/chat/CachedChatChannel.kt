/*
 * Holds a snapshot of another channel's id and counts in plain mutable properties, while each
 * behaviour method is a no-op or returns a fixed empty value: null, an empty list, zero or false.
 * The secondary constructor copies channelId, numberOfMessages, unreadMessageCount and memberCount
 * from the source and clears the typing state, so later changes to the source are not reflected
 * here. loadUnreadMessages immediately calls its completion with false.
 */
package com.jalvavo.common.chat

class CachedChatChannel() : ChatChannel {

    override var channelId: String = ""

    override var isTyping: Boolean = false

    override var memberCount: Int = 0

    override var numberOfMessages: Int = 0

    override var typingMember: String? = null

    override var unreadMessageCount: Int = 0

    override fun didReceive(message: Message) {}


    override fun loadUnreadMessages(completion: (Boolean) -> Unit) {
        completion(false)
    }

    override fun didReceive(messages: List<Message>) {
    }

    override fun didSend(message: Message) {
    }

    override fun startTyping() {
    }

    override fun endTyping() {
    }

    override fun markAsRead() {
    }

    override fun members(): List<ChatMember>? {
        return null
    }

    override fun items(): List<Message> = emptyList()


    override fun getReadReceiptOfMessage(message: Message): Int {
        return 0
    }

    override fun isUserOnline(userId: String): Boolean {
        return false
    }

    override fun messageAtPosition(index: Int): Message? {
        return null
    }

    constructor(chatChannel: ChatChannel) : this() {
        this.channelId = ""
        this.numberOfMessages = chatChannel.numberOfMessages
        this.unreadMessageCount = chatChannel.unreadMessageCount
        this.channelId = chatChannel.channelId
        this.memberCount = chatChannel.memberCount
        this.typingMember = null
        this.isTyping = false
    }
}
