/*
 * Holds a check-in schedule as day entries, its text form and timestamps.
 */
package com.jalvavo.model.dynamo

data class CheckInScheduleDO(
    var createdAt: Double? = null,
    var updatedAt: Double? = null,
    var textRepresentation: String? = null,
    var days: List<CheckinScheduleDayEntry>? = null
)
