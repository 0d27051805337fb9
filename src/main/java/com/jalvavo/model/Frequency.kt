/*
 * Lists schedule frequencies with their string values; withValue() returns the constant whose
 * value matches exactly, for example biweekly gives BI_WEEKLY, and null otherwise.
 */
package com.jalvavo.model

import java.io.Serializable
import kotlin.jvm.JvmStatic

enum class Frequency(val value: String) : Serializable {
    WEEKLY("weekly"),
    BI_WEEKLY("biweekly"),
    MONTHLY("monthly");

    companion object {
        @JvmStatic
        fun withValue(value: String): Frequency? {
            values().forEach {
                if (it.value == value)
                    return it
            }
            return null
        }
    }
}
