/*
 * Requires a case id; court and appointment events are both included unless switched off.
 */
package com.jalvavo.common.aws

data class LoadFutureAppointmentsRequest(
        val caseId: String,
        val includeCourtEvents: Boolean = true,
        val includeAppointmentEvents: Boolean = true
)
