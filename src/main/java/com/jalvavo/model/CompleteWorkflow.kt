/*
 * A completion record for a workflow session, with device info and a case.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.DevicesInfoDO

data class CompleteWorkflow(
    val sessionId: String,
    val time: Double,
    val devicesInfo: DevicesInfoDO,
    val caseId: String
    ) : Record {
    companion object {
        /**
         * Returns sessionId unchanged, so the record id is the same as the session id.
         */
        fun id(sessionId: String) = sessionId
    }

    override fun id(): String = id(sessionId)
    override fun type(): RecordType = RecordType.workflowComplete
}
