/*
 * Holds a check-in as a serializable Event whose id and time default to a generated id and the
 * current moment.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class ScheduledCheckIn(
    override val id: String = generateRandomId(),
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String
) : Event, Serializable {
    /**
     * The type is fixed in the body, so no instance can carry another type.
     */
    override val type = EventType.SCHEDULED_CHECK_IN

    /**
     * Only id and time appear in the text.
     */
    fun describe(): String {
        return "{id: $id, time: $time}"
    }
}
