/*
 * Builds display labels for schedules: a day's short localized weekday name, or the raw day text
 * if it is not a weekday name, and for groups a comma-joined list or the all-days text.
 */
@file:JvmName("ScheduleOrganizerKt")

package com.jalvavo.schedule

import com.jalvavo.common.context
import com.jalvavo.model.DaySchedule
import com.jalvavo.model.DayScheduleGroup

fun <T : DaySchedule<T>> DaySchedule<T>.dayLabel(): String {
    return try {
        val weekDay = WeekDay.ofValue(day)
        context().getString(weekDay.shortLabel)
    } catch (e: Throwable) {
        day
    }
}

fun <T : DaySchedule<T>> DayScheduleGroup<T>.label(): String {
    // Only the count is checked, so seven schedules get the all-days text even if a day repeats.
    return if (schedules.size == 7) {
        context().getString(com.jalvavo.common.R.string.all_days)
    } else
        schedules.joinToString(", ") { it.dayLabel() }
}
