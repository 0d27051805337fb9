/*
 * Groups day schedules greedily: the first remaining schedule starts a group, takes in every later
 * schedule it can merge with, and the loop repeats until none remain.
 */
package com.jalvavo.schedule

import com.jalvavo.model.DaySchedule
import com.jalvavo.model.DayScheduleGroup

class ScheduleOrganizer<T : DaySchedule<T>> {

    fun organize(schedules: List<T>): List<DayScheduleGroup<T>> {
        val groups = ArrayList<DayScheduleGroup<T>>()
        val scheduleQueue = ArrayList<T>(schedules)
        while (scheduleQueue.size > 0) {
            val schedule = scheduleQueue.removeAt(0)
            // Only the first schedule is tested, so if A merges with B, and B with D but A not
            // with D, then D starts its own group.
            val toRemove = scheduleQueue.filter { schedule.canMerge(it) }
            val group = DayScheduleGroup(schedule)
            toRemove.forEach { scheduleToMerge ->
                scheduleQueue.remove(scheduleToMerge)
                group.add(scheduleToMerge)
            }
            groups.add(group)
        }
        return groups
    }
}
