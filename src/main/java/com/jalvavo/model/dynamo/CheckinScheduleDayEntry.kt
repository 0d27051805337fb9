/*
 * One schedule day, naming the day and its time ranges.
 */
package com.jalvavo.model.dynamo

data class CheckinScheduleDayEntry(var day: String? = null,
        var ranges: List<CheckinScheduleTimeEntry>? = null)
