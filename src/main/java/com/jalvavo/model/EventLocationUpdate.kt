/*
 * Record linking a location and numeric time to an event, keyed by eventId.
 */
package com.jalvavo.model

data class EventLocationUpdate(
    val eventId: String,
    val location: Location,
    val time: Double
) : Record {
    override fun id(): String = eventId

    override fun type(): RecordType = RecordType.eventLocation
}
