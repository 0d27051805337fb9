/*
 * States of the chat connection; ChatFragment maps each one to its connection banner.
 */
package com.jalvavo.common.chat

enum class ChatConnectionStatus {
    STARTED,
    SUCCEEDED,
    FAILED,
    OFFLINE,
    CONNECTED
}
