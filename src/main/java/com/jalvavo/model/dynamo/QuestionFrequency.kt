package com.jalvavo.model.dynamo

import java.io.Serializable

/**
 * Serializable schedule periods, each carrying a period string identical to its constant name.
 */
enum class QuestionFrequency(val period: String) : Serializable {
    weekly("weekly"),
    biweekly("biweekly"),
    monthly("monthly"),
    bimonthly("bimonthly")
}
