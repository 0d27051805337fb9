/*
 * Tests a value against optional inclusive bounds; a null start or end leaves that side unbounded.
 */
package com.jalvavo.model

data class DateRange(
        var start: Double? = null,
        var end: Double? = null
) {

    fun contains(value: Double): Boolean {
        if (start != null && value < start!!) {
            return false
        }

        return !(end != null && value > end!!)
    }

}
