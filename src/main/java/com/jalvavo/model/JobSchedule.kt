/*
 * One day's working hours, as an event-independent DaySchedule; clone gives a new hours list of
 * copied entries.
 */
package com.jalvavo.model

import java.io.Serializable

data class JobSchedule(override var day: String, var workingHours: List<WorkingHours>) : DaySchedule<JobSchedule>, Serializable {

    override fun canMerge(with: DaySchedule<*>): Boolean {
        // Equal list means same length and pairwise equal entries in order, so reordered hours do
        // not merge.
        return with is JobSchedule && this.workingHours == with.workingHours
    }

    override fun clone(): JobSchedule {
        val scheduleClone = this.copy(workingHours = this.workingHours.map { it.copy() })
        return scheduleClone
    }
}
