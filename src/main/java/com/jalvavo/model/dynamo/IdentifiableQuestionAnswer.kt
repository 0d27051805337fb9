/*
 * A yes/no answer to a question referenced by id, with optional notes.
 */
package com.jalvavo.model.dynamo

data class IdentifiableQuestionAnswer(var questionId: String,
                                      var answer: Boolean = false,
                                      var notes: String? = null)
