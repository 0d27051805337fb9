/*
 * One time range within a schedule day, with its check-in count.
 */
package com.jalvavo.model.dynamo

data class CheckinScheduleTimeEntry(var start: String? = null,
        var end: String? = null,
        var checkinCount: Int? = null)
