/*
 * Declares a private preferences key equal to the name ChatDataStore uses.
 */
package com.jalvavo.officer.workers

private const val CHAT_LIST_PREF_KEY: String = "chat_list"
