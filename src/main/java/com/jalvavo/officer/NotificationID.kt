package com.jalvavo.officer

/**
 * Notification ids of the app, which are also the request codes of their intents, and the
 * boolean extra that tells the opened screen which notification was tapped.
 */
enum class NotificationID(val value: Int, val intentFlag: String?) {
    CHAT_MESSAGE(9822, "chat_message"),
    LOW_STORAGE(91821, "low_storage"),
    OTHERS(9021, null)
}
