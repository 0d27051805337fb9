/*
 * Serializable not-relocated issue event with optional issue and event ids and a mutable,
 * initially null list of related events.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class NotRelocatedEvent(
    override val id: String = generateRandomId(),
    override val time: Date = Date(),
    override val issueId: String?,
    val eventId: String?,
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    var relatedEvents: List<Event>? = null
) : IssueEvent, Serializable {
    override val type = EventType.NOT_RELOCATED
}
