/*
 * Holds the fields of an issue report; only id, identifier, partyType, time and issueType must be
 * given, while the rest default to null or to false for crashReport.
 */
package com.jalvavo.common.aws

import com.jalvavo.model.dynamo.DevicesInfoDO

data class SubmitIssueRequest(
    val id: String,
    val identifier: String,
    val partyType: String,
    val time: Double,
    val notes: String? = null,
    val attachedLogsS3Key: String? = null,
    val deviceInfo: DevicesInfoDO? = null,
    val eventId: String? = null,
    val crashReport: Boolean = false,
    val stackTrace: String? = null,
    val issueType: String,
    val failedDeviceFeature: String? = null
)
