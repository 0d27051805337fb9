/*
 * Serializable missed check-in event whose id and time default to a fresh random id and the
 * current date.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class MissedCheckIn(
    override val id: String = generateRandomId(),
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String
) : Event, Serializable {
    override val type = EventType.MISSED_CHECK_IN
}
