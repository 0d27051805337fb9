/*
 * Query by case id; activeFilter defaults to null, trackedOnly to true.
 */
package com.jalvavo.common.aws

data class ParticipantJobsByCaseRequest (
        val caseId: String,
        val activeFilter: Boolean? = null,
        val trackedOnly: Boolean = true
)
