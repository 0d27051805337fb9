/*
 * A Record noting that one workflow step started for a session, with the user, time, device
 * information and workflow name.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.DevicesInfoDO

data class UpdateStartedWorkflowStep(val sessionId: String,
                                     val stepIndex: Int,
                                     val stepName: String,
                                     val username: String,
                                     val time: Double,
                                     val devicesInfo: DevicesInfoDO,
                                     val workflow: String): Record {
    /**
     * Session "abc" with step index 2 gives the id "abc-2".
     */
    override fun id(): String = Companion.id(sessionId, stepIndex)

    companion object {
        // Callers can build the same key from the two values without creating an instance.
        fun id(sessionId: String, stepIndex: Int): String = "$sessionId-$stepIndex"
    }

    override fun type(): RecordType = RecordType.workflowUpdateStartedStep
}
