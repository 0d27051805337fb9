/*
 * A job record with employer, profession, daily schedules and location; clone builds a separate
 * schedule list through each schedule's own clone.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class Job(val id: String?, val createdAt: Date = Date(), val employer: String?,
               val profession: String?, var schedule: List<JobSchedule>,
               var location: Location?): Serializable {
    fun clone(): Job {
        val jobClone = this.copy(schedule = this.schedule.map { it.clone() }).apply {
            // Location is a var outside copy's arguments, so it is cloned and assigned after
            // copying.
            location = this@Job.location?.clone()
        }
        return jobClone
    }
}
