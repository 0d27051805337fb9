/*
 * Battery service state change event that stores the raw level string and parses it on demand
 * through BatteryLevel.of.
 */
package com.jalvavo.model

import java.util.Date

data class BatteryServiceStateChange(
        val batteryLevel: String,
        override val time: Date,
        override val caseId: String,
        override val offenderId: String,
        override val agencyId: String,
        override val id: String = generateRandomId()): ServiceStateChangeEvent {

    /**
     * Declared in the body, so it is left out of data-class equals and copy; starts null.
     */
    override var serviceState: String? = null
        private set
    override val type = EventType.SERVICE_STATE_CHANGE
    override val serviceName = DeviceService.Battery

    fun batteryLevel(): BatteryLevel? {
        return BatteryLevel.of(batteryLevel)
    }

}
