/*
 * On device boot, after the base receiver's work, starts a chat counter reload when officer
 * settings exist. If the chat manager is connected, a worker is scheduled right away; otherwise a
 * reload request is recorded in chat preferences.
 */
package com.jalvavo.officer.receivers

import android.content.Context
import android.content.Intent
import com.jalvavo.common.chat.ChatPreferences
import com.jalvavo.common.chat.ReloadChatCountersWorker
import com.jalvavo.common.chatManager
import com.jalvavo.common.receivers.BootCompletedReceiver
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.officer.OfficerManagerUtils

class OfficerBootCompletedReceiver : BootCompletedReceiver() {

    override fun onBootCompleted(context: Context, intent: Intent) {
        super.onBootCompleted(context, intent)

        TrackerLog.i("CommonBootCompRcv", "Initializing PendingAppUpgradeStore")

        // Chat sync
        if (OfficerManagerUtils.getOfficerSettings(context) == null) return

        val pManager = chatManager()
        // chatManager() can return null, and null is treated the same as not connected.
        if(pManager != null && pManager.isConnected){
            ReloadChatCountersWorker.schedule()
        }else{
            ChatPreferences.requestReloadChatCounter()
        }
    }
}
