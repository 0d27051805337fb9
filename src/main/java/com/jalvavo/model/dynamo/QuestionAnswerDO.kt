/*
 * Deprecated answer holder whose fields all default to null, allowing no-argument construction.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

@Deprecated("IdentifiableQuestionAnswer should be used")
data class QuestionAnswerDO(var question: String? = null, var answer: Boolean? = null, var notes: String? = null) : Serializable
