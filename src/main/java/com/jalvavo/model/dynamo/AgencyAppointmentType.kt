/*
 * Serializable appointment type tied to an agency id; new instances default to active.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class AgencyAppointmentType(
    var id: String? = null,
    var label: String? = null,
    var agencyId: String? = null,
    var active: Boolean = true) : Serializable {
}
