/*
 * Immutable, serializable location event that records a home video tour for a case, offender and
 * agency; the id and time default to a fresh id and now.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class HomeVideoTour(override val id: String = generateRandomId(),
                         override val location: Location,
                         override val time: Date = Date(),
                         override val caseId: String,
                         override val offenderId: String,
                         override val agencyId: String) : LocationEvent, Serializable {
    override val type: EventType = EventType.HOME_VIDEO_TOUR
}
