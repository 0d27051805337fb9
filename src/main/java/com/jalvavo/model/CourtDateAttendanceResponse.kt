/*
 * Holds one answer to the court attendance question as a serializable event; its answer,
 * resolution and rescheduled fields may each be null.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class CourtDateAttendanceResponse(override val id: String = generateRandomId(),
                                       override val time: Date = Date(),
                                       override val caseId: String,
                                       override val offenderId: String,
                                       override val agencyId: String,
                                       val attendanceAnswer: String?,
                                       val matterResolved: Boolean?,
                                       val courtDateReScheduledAt: Double?) : Event, Serializable {

    /**
     * CourtDateAttendance keeps related events of this type and takes the one with the latest time
     * as its response.
     */
    override val type: EventType = EventType.COURT_ATTENDANCE

}
