/*
 * Serializable court-attendance prompt whose only mutable field, answered, starts false.
 */
package com.jalvavo.model

import java.io.Serializable

data class PendingCourtAttendanceResponse(
    val eventId: String,
    val location: String,
    val time: Double,
    val notes: String?,

    var answered: Boolean = false
): Serializable
