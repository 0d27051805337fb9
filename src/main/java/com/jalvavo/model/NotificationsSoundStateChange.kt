/*
 * Event recording a change to notification sound, holding the enabled flag (false unless given)
 * and the ringer mode, plus the case, offender and agency identifiers.
 */
package com.jalvavo.model

import java.util.Date

data class NotificationsSoundStateChange(
    val notificationsSoundEnabled: Boolean = false,
    val ringerMode: String,
    override val time: Date,
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    override val id: String = generateRandomId(),
    override val serviceState: String? = null
) : ServiceStateChangeEvent {
    /**
     * Declared in the body rather than the constructor, so these fixed tags are left out of the
     * generated equals, hashCode, toString and copy.
     */
    override val type: EventType = EventType.SERVICE_STATE_CHANGE
    override val serviceName: DeviceService = DeviceService.NotificationsSound
}
