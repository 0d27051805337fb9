/*
 * Groups event types into timeline filter categories, where each entry matches events by type and
 * All, having no list, matches every event.
 */
package com.jalvavo.officer.timeline

import com.jalvavo.model.Event
import com.jalvavo.model.EventType
import com.jalvavo.model.EventType.*

enum class TimelineCategory(private val eventTypes: List<EventType>? = null) {
    All(),
    Geofence(listOf(GEO_FENCE_EVENT)),
    CheckIns(listOf(CHECK_IN_CONTAINER, CHECK_IN, CHECK_IN_BAD_LOCATION));

    fun matchEvent(event: Event): Boolean {
        return if (eventTypes == null) true
        else eventTypes.contains(event.type)
    }
}
