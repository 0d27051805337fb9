/*
 * Records a device shutdown as a raw event. The standard shutdown action and the quickboot
 * power-off action both lead to the same DeviceShutDown event, and all other actions are ignored.
 */
package com.jalvavo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType

class ShutdownReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "ShutdownReceiver"
        /**
         * Declared as a constant so it can share the same when branch as the platform's
         * ACTION_SHUTDOWN.
         */
        const val ACTION_QUICKBOOT_POWEOFF = "android.intent.action.QUICKBOOT_POWEROFF"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SHUTDOWN, ACTION_QUICKBOOT_POWEOFF -> {
                TrackerLog.i(TAG, "Device shuts down")
                // The event type is stored as the enum name string.
                rawEventService().saveEvent(RawEvent(type = RawEventType.DeviceShutDown.name), context)
            }
            else -> {
                // do nothing
            }
        }
    }
}
