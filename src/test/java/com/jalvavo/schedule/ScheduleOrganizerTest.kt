/*
 * Checks that ScheduleOrganizer groups days with identical hour lists, keeping the groups in the
 * order of their first day and the days in input order, so Mon and Wed share a group while Thu's
 * extra range keeps it apart.
 */
package com.jalvavo.schedule

import com.jalvavo.model.CheckInDaySchedule
import com.jalvavo.model.CheckInHours
import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleOrganizerTest {
    private fun day(day: String, vararg hours: Pair<String, String>) =
        CheckInDaySchedule(day, hours.map { CheckInHours(it.first, it.second, 2) })

    @Test
    fun daysWithTheSameHoursShareAGroupInTheirOrder() {
        val groups = ScheduleOrganizer<CheckInDaySchedule>().organize(listOf(
            day("Mon", "8:0" to "9:0"), day("Tue", "10:0" to "11:0"),
            day("Wed", "8:0" to "9:0"), day("Thu", "8:0" to "9:0", "12:0" to "13:0")))

        assertEquals(listOf(listOf("Mon", "Wed"), listOf("Tue"), listOf("Thu")),
            groups.map { group -> group.schedules.map { it.day } })
    }
}
