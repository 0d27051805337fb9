/*
 * Turns the system's battery low and battery okay broadcasts into raw events for the event store.
 */
package com.jalvavo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType

class BatteryLevelReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "BatteryLevelReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored. Each matched action saves a data-less event through the
        // receiver's context.
        when (intent.action) {
            Intent.ACTION_BATTERY_LOW -> {
                TrackerLog.i(TAG, "Battery low")
                rawEventService().saveEvent(RawEvent(type = RawEventType.BatteryLevelLow.name), context)
            }
            Intent.ACTION_BATTERY_OKAY -> {
                TrackerLog.i(TAG, "Battery level ok")
                rawEventService().saveEvent(RawEvent(type = RawEventType.BatteryLevelOk.name), context)
            }
        }
    }
}
