package com.jalvavo.model.dynamo

import com.jalvavo.model.Record
import com.jalvavo.model.RecordType
import com.jalvavo.model.epochSecondsToIdString
import java.io.Serializable

class ParticipantAnswersDOV4 : Record, Serializable {
    lateinit var id: String

    // The record id is derived from the prompt and the creation time, not from the stored id.
    override fun id(): String {
        return Companion.id(promptId, createdAt)
    }
    override fun type(): RecordType = RecordType.participantAnswersV4

    lateinit var questionGroupId: String
    lateinit var promptId: String
    lateinit var checkInId: String
    var createdAt: Double = 0.0
    lateinit var identifiableAnswers: List<IdentifiableQuestionAnswer>

    companion object {
        // Joins promptId and the formatted createdAt with no separator. promptId must be assigned
        // before id() is called, or the lateinit read throws.
        fun id(promptId: String, createdAt: Double) :String{
            return "$promptId${ epochSecondsToIdString(createdAt) }"
        }
    }
}
