/*
 * Serializable group of localized participant questions; clone builds a new list from each
 * question's copy().
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class AgencyQuestionGroup(

    val localizedParticipantQuestions: List<LocalizedParticipantQuestion>) : Serializable {

    fun clone(): AgencyQuestionGroup {
        return this.copy(localizedParticipantQuestions = localizedParticipantQuestions.map { it.copy() })
    }
}
