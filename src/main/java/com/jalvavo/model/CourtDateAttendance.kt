package com.jalvavo.model

import java.io.Serializable
import java.util.Date

/**
 * Represents when a Court Date occurs and the result of the "Court Attendance" question linked to it.
 */
data class CourtDateAttendance(override val id: String = generateRandomId(),
                               override val time: Date = Date(),
                               override val caseId: String,
                               override val offenderId: String,
                               override val agencyId: String,
                               val relatedEvents: List<Event>?) : Event, Serializable {

    override val type: EventType = EventType.COURT_DATE_ATTENDANCE

    // Latest related court attendance event, if it is a response
    val response: CourtDateAttendanceResponse? by lazy(LazyThreadSafetyMode.NONE) {
        // Only the newest COURT_ATTENDANCE event counts, so an older response is ignored when the
        // newest one is a different Event type.
        val event = relatedEvents?.filter { it.type == EventType.COURT_ATTENDANCE }?.maxByOrNull { it.time }
        return@lazy if (event is CourtDateAttendanceResponse) event else null
    }

}
