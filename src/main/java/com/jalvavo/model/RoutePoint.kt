/*
 * Holds one route point with its own id, event type, time and coordinates.
 */
package com.jalvavo.model

import java.util.Date

data class RoutePoint(
    val id: String,
    val type: EventType,
    val time: Date,
    val coordinates: Coordinates
)
