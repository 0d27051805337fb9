/*
 * Pairs a nullable case list with a separate total; as a plain class, it compares by identity, not
 * by field values.
 */
package com.jalvavo.officer.aws

import com.jalvavo.model.dynamo.CaseDO

class OfficerCasesResponse(
  val content: List<CaseDO>?,
  val total: Int
)
