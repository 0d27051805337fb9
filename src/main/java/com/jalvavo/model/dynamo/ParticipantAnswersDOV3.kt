/*
 * Same shape as the V2 answers record plus questionGroupId, reported under
 * RecordType.participantAnswersV3.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Record
import com.jalvavo.model.RecordType
import java.io.Serializable

class ParticipantAnswersDOV3 : Record, Serializable {
    lateinit var id: String
    override fun id(): String = id
    override fun type(): RecordType = RecordType.participantAnswersV3

    lateinit var questionGroupId: String
    lateinit var checkInId: String
    var createdAt: Double = 0.0
    lateinit var identifiableAnswers: List<IdentifiableQuestionAnswer>
    /**
     * Defaults to false until set; nothing in this class derives it from identifiableAnswers.
     */
    var containsYes: Boolean = false
}
