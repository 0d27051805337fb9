/*
 * Pairs a case id with an author id, both required non-null strings.
 */
package com.jalvavo.officer.aws

data class RequestLocateNowRequest(
  val caseId: String,
  val authorId: String
)
