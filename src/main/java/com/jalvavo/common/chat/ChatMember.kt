package com.jalvavo.common.chat

import java.io.Serializable

/**
 * A member of a chat channel: the user's id and display name.
 */
data class ChatMember(val userId: String, val name: String) : Serializable
