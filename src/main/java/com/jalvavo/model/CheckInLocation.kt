/*
 * Records a location event for one check-in; the id and time get default values when the event is
 * created.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class CheckInLocation(
    override val id: String = generateRandomId(),
    override val location: Location?,
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    val checkInId: String
) : LocationEvent, Serializable {
    /**
     * Because it is set in the body, it is left out of equals, hashCode and copy.
     */
    override val type = EventType.CHECK_IN_LOCATION
}
