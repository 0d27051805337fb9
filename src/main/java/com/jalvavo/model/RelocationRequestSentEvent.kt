/*
 * An event for a sent relocation request with case, offender and agency ids; it has no location,
 * and issueId is optional, null by default.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class RelocationRequestSentEvent(
    override val id: String = generateRandomId(),
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    val issueId: String? = null
) : Event, Serializable {
    override val type = EventType.RELOCATION_REQUEST_SENT
}
