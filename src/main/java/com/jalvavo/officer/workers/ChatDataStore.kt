/*
 * Stores ChatData in local preferences under the name chat_list.
 */
package com.jalvavo.officer.workers

import com.jalvavo.common.workers.PreferencesLocalDataStore

object ChatDataStore: PreferencesLocalDataStore<ChatData>("chat_list", ChatData::class)
