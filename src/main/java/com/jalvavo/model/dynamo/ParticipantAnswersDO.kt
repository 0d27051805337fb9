/*
 * Mutable record of a participant's answers for a case, exposed through the Record interface under
 * the participantAnswers type.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Record
import com.jalvavo.model.RecordType
import java.io.Serializable

class ParticipantAnswersDO: Record, Serializable {
    var agencyId: String? = null
    var caseId: String? = null
    @Deprecated("identifiableAnswers should be used")
    var answers: List<QuestionAnswerDO>? = null
    var participantId: String? = null
    var id: String? = null
    var createdAt: Double? = null
    var identifiableAnswers: List<IdentifiableQuestionAnswer>? = null
    var officerId: String? = null
    var containsYes: Boolean? = null

    override fun type() = RecordType.participantAnswers

    /**
     * Throws when id is unset, so id must be assigned before this record is used as a Record.
     */
    override fun id() = id!!
}
