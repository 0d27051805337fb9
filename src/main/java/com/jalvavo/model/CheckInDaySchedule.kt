/*
 * One day's check-in hours, which can be copied without sharing the hours list.
 */
package com.jalvavo.model

import java.io.Serializable

data class CheckInDaySchedule(
    override var day: String,
    var hours: List<CheckInHours>
    ) : DaySchedule<CheckInDaySchedule>, Serializable {

    override fun clone(): CheckInDaySchedule = deepCopy()
    /**
     * Two days can merge only if the other is also a check-in day with equal hours; the day name
     * is not compared.
     */
    override fun canMerge(with: DaySchedule<*>): Boolean =
        with is CheckInDaySchedule && hours == with.hours

    fun deepCopy(): CheckInDaySchedule {
        return copy().apply { hours = hours.map { it.copy() }  }
    }
}
