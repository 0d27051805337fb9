/*
 * Lists the error kinds the chat channel list can report.
 */
package com.jalvavo.officer.chat

enum class ChannelsListVMErrors {
    NetworkError,
}
