/*
 * Holds a compact monitored region made of an id, c, r and an optional tr range.
 */
package com.jalvavo.model

data class ShortenedMonitoredRegion(
    val id: String,
    val c: Coords,
    val r: Double,
    val tr: ShortDateRange?
)
