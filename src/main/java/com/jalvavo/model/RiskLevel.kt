/*
 * Risk levels, with a parser that never returns APPT_ONLY.
 */
package com.jalvavo.model

import java.io.Serializable

enum class RiskLevel : Serializable {
    APPT_ONLY,
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Any other string goes to valueOf, which throws unless it exactly matches a constant name.
     */
    companion object {
        // "APPT_ONLY" is read as LOW
        fun parse(value: String): RiskLevel = when (value) {
            "APPT_ONLY" -> LOW
            else -> valueOf(value)
        }
    }
}
