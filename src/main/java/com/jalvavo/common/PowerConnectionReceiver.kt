/*
 * Records charger plug and unplug broadcasts as raw events. Each matching intent is logged and
 * then passed to the raw event service as a RawEvent whose type is the enum constant's name. Any
 * other action is ignored, so the receiver acts only on these two actions.
 */
package com.jalvavo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType

class PowerConnectionReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "PowerConnectionReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                TrackerLog.i(TAG, "Power connected")
                // The type field stores the enum name as a string, e.g. "PowerConnected", not the
                // enum itself.
                rawEventService().saveEvent(RawEvent(type = RawEventType.PowerConnected.name), context)
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                TrackerLog.i(TAG, "Power disconnected")
                rawEventService().saveEvent(RawEvent(type = RawEventType.PowerDisconnected.name), context)
            }
            else -> {
                // do nothing
            }
        }
    }
}
