/*
 * Holds a predicted next question time or a reason string, parsed lazily once into the enum.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Exclude
import java.io.Serializable

data class NextQuestionTimePrediction(
    val time: Double? = null,
    val notAvailableReason: String? = null,
) : Serializable {

    @delegate:Exclude
    val notAvailableReasonValue: NextQuestionTimeNotAvailableReason? by lazy {
        val reason = notAvailableReason ?: return@lazy null

        // Any name not matching a constant exactly, including a case difference, maps to Unknown.
        try {
            NextQuestionTimeNotAvailableReason.valueOf(reason)
        } catch (e: Throwable) {
            NextQuestionTimeNotAvailableReason.Unknown
        }
    }

}
