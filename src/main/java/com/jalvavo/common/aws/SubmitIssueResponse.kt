/*
 * Wraps the single issueId string given back for a submitted issue.
 */
package com.jalvavo.common.aws

data class SubmitIssueResponse(
    val issueId: String
)
