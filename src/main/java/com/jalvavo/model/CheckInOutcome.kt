/*
 * Check-in outcomes, each with a string value used for lookup.
 */
package com.jalvavo.model

import java.io.Serializable

enum class CheckInOutcome(val value: String) : Serializable {
    PASSED("Passed"),
    MISSED("Missed"),
    SCHEDULED("Scheduled");

    companion object {
        /**
         * The lookup is case-sensitive and returns null when nothing matches, so "passed" gives
         * null.
         */
        @JvmStatic
        fun withValue(value: String): CheckInOutcome? =
            values().find { it.value == value }
    }

}
