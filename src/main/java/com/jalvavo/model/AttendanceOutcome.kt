/*
 * Holds one attendance outcome for a court event and reports itself as a Record of type
 * attendanceOutcome.
 */
package com.jalvavo.model

data class AttendanceOutcome (
        val id: String,
        val courtEventId: String,
        val attendance: Attendance?,
        val matterResolved: Boolean?,
        val nextCourtDateScheduled: Boolean? = false,
        val nextCourtDateTime: Double? = null,
        val notes: String,
        val time: Double? = null): Record {
    override fun id(): String {
        return id
    }

    override fun type(): RecordType {
        return RecordType.attendanceOutcome
    }
}
