/*
 * Groups schedules, starting with originalSchedule; add appends without calling canMerge or
 * checking for duplicates.
 */
package com.jalvavo.model

data class DayScheduleGroup<T: DaySchedule<T>>(val originalSchedule: T) {

    val schedules: MutableList<DaySchedule<T>> = mutableListOf(originalSchedule)

    fun add(schedule: DaySchedule<T>) {
        schedules.add(schedule)
    }
}
