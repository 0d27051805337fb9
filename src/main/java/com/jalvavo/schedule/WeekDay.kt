/*
 * Maps weekday names to short-label string resources. ofValue ignores case, so "MON" or "Mon" both
 * give mon, and it throws IllegalArgumentException for any other text.
 */
package com.jalvavo.schedule

import com.jalvavo.common.R

enum class WeekDay(val shortLabel: Int) {
    mon(R.string.monday_short),
    tue(R.string.tuesday_short),
    wed(R.string.wednesday_short),
    thu(R.string.thursday_short),
    fri(R.string.friday_short),
    sat(R.string.saturday_short),
    sun(R.string.sunday_short);

    companion object {
        fun ofValue(value: String): WeekDay {
            return values().find { it.name.equals(value, true) }
                ?: throw IllegalArgumentException("Invalid value $value")
        }
    }
}
