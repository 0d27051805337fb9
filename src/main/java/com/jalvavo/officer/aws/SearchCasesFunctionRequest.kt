/*
 * Only viewingUserId is required; the other four fields default to null or false.
 */
package com.jalvavo.officer.aws

data class SearchCasesFunctionRequest(
  val viewingUserId: String,
  val active: Boolean? = null,
  val agencyId: String? = null,
  val attachLastCheckins: Boolean = false,
  val mobileVersion: Boolean = false
)
