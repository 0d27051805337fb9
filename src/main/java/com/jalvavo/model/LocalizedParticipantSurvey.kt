/*
 * Localized participant questions plus how often they are asked; clone puts copied questions into
 * a new list.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.LocalizedParticipantQuestion
import java.io.Serializable

data class LocalizedParticipantSurvey(var questions: List<LocalizedParticipantQuestion>, var frequency: Frequency) : Serializable {
    fun clone(): LocalizedParticipantSurvey {
        val clone = this.copy(questions = this.questions.map { it.copy() })
        return clone
    }

}
