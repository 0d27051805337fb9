/*
 * Keeps one boolean in the default shared preferences that signals whether chat counters need
 * reloading. requestReloadChatCounter sets it to true, unsetReloadChatCounter sets it to false,
 * and shouldReloadChatCounter reads it, returning false if it was never written. Writes use apply,
 * so they are stored asynchronously.
 */
package com.jalvavo.common.chat

import androidx.preference.PreferenceManager
import com.jalvavo.common.context

object ChatPreferences {

    fun requestReloadChatCounter() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context())
        with(preferences.edit()) {
            putBoolean(EXTRA_KEY_RELOAD_CHAT_COUNTERS, true)
            apply()
        }
    }

    fun unsetReloadChatCounter() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context())
        with(preferences.edit()) {
            putBoolean(EXTRA_KEY_RELOAD_CHAT_COUNTERS, false)
            apply()
        }
    }

    fun shouldReloadChatCounter(): Boolean = PreferenceManager.getDefaultSharedPreferences(context())
        .getBoolean(EXTRA_KEY_RELOAD_CHAT_COUNTERS, false)

}

private const val EXTRA_KEY_RELOAD_CHAT_COUNTERS = "reload_chat_counters"
