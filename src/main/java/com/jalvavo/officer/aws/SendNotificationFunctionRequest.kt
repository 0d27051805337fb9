/*
 * Four strings are required; title and body default to null when omitted.
 */
package com.jalvavo.officer.aws

data class SendNotificationFunctionRequest(
  val participantId: String,
  val caseId: String,
  val createdByOfficerId: String,
  val category: String,
  val title: String? = null,
  val body: String? = null
)
