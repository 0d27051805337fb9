/*
 * A schedule of check-in days, with creation and update dates.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class CheckInSchedule(
    val createdAt: Date,
    val updatedAt: Date,
    var days: List<CheckInDaySchedule>)  : Serializable  {

    fun deepCopy(): CheckInSchedule {
        // copy() alone would share the day objects, whose hours property is a var.
        return copy().apply { days = days.map { it.deepCopy() } }
    }
}
