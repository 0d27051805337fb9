/*
 * Request body for event filtering; joinAgencyAppointmentType defaults to true when callers omit
 * it.
 */
package com.jalvavo.officer.aws

data class EventFilterRequest(
        val filterCriteria: List<FilterCriteria>,
        val loadRootEventsOnly: Boolean,
        val eventTypes: List<String>,
        val timeWindow: TimeWindow,
        val joinAgencyAppointmentType: Boolean = true)
