/*
 * Links a question group id to a QuestionFrequency and its agency question group.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class QuestionAssignment(val questionGroupId: String,
                              val period: QuestionFrequency,
                              val agencyQuestionGroup: AgencyQuestionGroup) : Serializable {
    /**
     * Plain copy() would reuse the same agencyQuestionGroup reference; this substitutes
     * agencyQuestionGroup.clone().
     */
    fun clone() = copy(agencyQuestionGroup = agencyQuestionGroup.clone())
}
