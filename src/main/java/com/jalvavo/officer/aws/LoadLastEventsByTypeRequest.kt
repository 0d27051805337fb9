/*
 * Bundles a case id with event type names; limit defaults to null when omitted.
 */
package com.jalvavo.officer.aws

data class LoadLastEventsByTypeRequest (
  val caseId: String,
  val eventTypes: List<String>,
  val limit: Int? = null
)
