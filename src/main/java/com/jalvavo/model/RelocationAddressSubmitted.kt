/*
 * An event for a relocation address submitted against an issue, with its location and case,
 * offender and agency ids; id and time default to a new random id and the current time.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class RelocationAddressSubmitted(
    override val id: String = generateRandomId(),
    override val location: Location,
    override val issueId: String,
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String
) : LocationEvent, IssueEvent, Serializable {
    override val type = EventType.RelocationAddressSubmitted
}
