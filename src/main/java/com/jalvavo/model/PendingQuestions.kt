/*
 * Serializable, immutable question prompt with a start time and an answer expiry.
 */
package com.jalvavo.model

import java.io.Serializable

data class PendingQuestions(
    val startTime: Double,
    val answersValidUntil: Double,
    val promptId: String,
) : Serializable
