/*
 * Deprecated question holder with only nullable text, defaulting to null.
 */
package com.jalvavo.model.dynamo

@Deprecated("LocalizedParticipantQuestion should be used instead")
data class QuestionDO(var text: String? = null)
