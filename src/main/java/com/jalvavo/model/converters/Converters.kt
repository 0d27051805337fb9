/*
 * Converts between the compact ShortenedMonitoredRegion form and MonitoredRegion in both
 * directions, mapping coordinates, radius and the optional time range field by field.
 */
package com.jalvavo.model.converters

import com.jalvavo.model.CircularGeofence
import com.jalvavo.model.Coordinates
import com.jalvavo.model.Coords
import com.jalvavo.model.DateRange
import com.jalvavo.model.Location
import com.jalvavo.model.MonitoredRegion
import com.jalvavo.model.ShortDateRange
import com.jalvavo.model.ShortenedMonitoredRegion

/**
 * MonitoredRegion extended functions, call this to returned
 * the opposite structure that item.
 */

fun ShortenedMonitoredRegion.toMonitoredRegion(): MonitoredRegion {
    // Wraps the coordinates and radius r into a Location with a CircularGeofence.
    val location = run {
        val coordinates = Coordinates(c.lat, c.lon)
        Location(coordinates = coordinates, geofence = CircularGeofence(radius = r))
    }
    // A null tr gives a null time range.
    return MonitoredRegion(id, location, this.tr?.run { DateRange(this.s, this.e) })
}

fun MonitoredRegion.toShortenedMonitoredRegion() = run {
    // Throws NullPointerException if id, location or its coordinates are null.
    ShortenedMonitoredRegion(
            id!!,
            Coords(location!!.coordinates!!.latitude, location!!.coordinates!!.longitude),
            radius,
            this.timeRange?.run { ShortDateRange(this.start, this.end) })
}
