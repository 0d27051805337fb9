/*
 * Case-loading parameters: both ids may be null, and only next questions load by default.
 */
package com.jalvavo.common.aws

data class LoadCaseRequest(
        val caseId: String? = null,
        val participantId: String? = null,
        val loadCognitoStatus: Boolean = false,
        val loadLegalCases: Boolean = false,
        val loadNextQuestions: Boolean = true
)
