/*
 * Serializable record of one participant's answers for a check-in, reported under
 * RecordType.participantAnswersV2.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Record
import com.jalvavo.model.RecordType
import java.io.Serializable

class ParticipantAnswersDOV2 : Record, Serializable {
    lateinit var id: String
    /**
     * Returns the stored id, and throws UninitializedPropertyAccessException if id was never
     * assigned.
     */
    override fun id(): String = id
    override fun type(): RecordType = RecordType.participantAnswersV2

    lateinit var checkInId: String
    var createdAt: Double = 0.0
    lateinit var identifiableAnswers: List<IdentifiableQuestionAnswer>
    var containsYes: Boolean = false
}
