/*
 * Holds one day's time ranges and exposes the day string as a parsed WeekDay, which equality,
 * hashing and isEmpty use.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Exclude
import com.jalvavo.model.WeekDay

class BaseSchedule {

    var day: String? = null
    var ranges: List<TimeRange>? = null

    /**
     * Parsed once on first access, so later changes to day are not seen; valueOf throws
     * IllegalArgumentException for a name that WeekDay lacks.
     */
    @delegate:Exclude
    val weekDay: WeekDay? by lazy { day?.let { WeekDay.valueOf(it) } }

    override fun toString(): String {
        return "BaseSchedule(weekDay=$weekDay, ranges=$ranges)"
    }

    fun create(): BaseSchedule {
        return BaseSchedule()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseSchedule

        if (weekDay != other.weekDay) return false
        if (ranges != other.ranges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weekDay?.hashCode() ?: 0
        result = 31 * result + (ranges?.hashCode() ?: 0)
        return result
    }

    /**
     * A valid day with null or empty ranges still counts as empty.
     */
    fun isEmpty(): Boolean = weekDay == null || ranges?.isEmpty() ?: true
}
