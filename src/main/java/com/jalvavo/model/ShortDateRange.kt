/*
 * Holds a range as two optional Double bounds that are both null by default.
 */
package com.jalvavo.model

data class ShortDateRange(
    val s: Double? = null,
    val e: Double? = null
)
