package com.jalvavo.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.modules
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType

/**
 * Records the boot as a raw event and tells the modules; apps add their own boot handling in
 * onBootCompleted.
 */
open class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            onBootCompleted(context, intent)
        }
    }

    open fun onBootCompleted(context: Context, intent: Intent) {
        TrackerLog.i("BootCompletedReceiver", "Device booted")
        rawEventService().saveEvent(RawEvent(type = RawEventType.BootCompleted.name), context)
        modules().forEach {
            it.onBootCompleted()
            it.onAppReinstalledOrBootComplete(true)
        }
    }
}
