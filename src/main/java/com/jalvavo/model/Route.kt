/*
 * Holds a tracked route as a serializable Event, with a start, an optional end, region and center,
 * and its points.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class Route(
    override val id: String,
    override val type: EventType,
    val start: Date,
    val end: Date?,
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    val monitoredRegion: MonitoredRegion?,
    val center: Location?,
    val points: List<RoutePoint>
) : Event, Serializable {
    /**
     * The event time is always the route's start, so end never changes it.
     */
    override val time: Date get() = start
}
