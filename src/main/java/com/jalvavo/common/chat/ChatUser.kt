/*
 * Describes a chat participant as an id, an optional nickname and an online flag.
 */
package com.jalvavo.common.chat

interface ChatUser {

    val id: String
    val nickname: String?
    val isOnline: Boolean
}
