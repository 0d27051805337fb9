/*
 * Event recording whether notifications are enabled (false unless given) for a case, offender and
 * agency, tagged as a service state change.
 */
package com.jalvavo.model

import java.util.Date

data class NotificationsStateChange(
    val notificationsEnabled: Boolean = false,
    override val time: Date,
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    override val id: String = generateRandomId(),
    override val serviceState: String? = null
) : ServiceStateChangeEvent {
    override val type: EventType = EventType.SERVICE_STATE_CHANGE
    /**
     * Being declared in the body, these tags take no part in data-class equality, which compares
     * only constructor values.
     */
    override val serviceName: DeviceService = DeviceService.Notifications
}
