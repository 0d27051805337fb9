package com.jalvavo.model

/**
 * Compact coordinates of a ShortenedMonitoredRegion.
 */
data class Coords(val lat: Double, val lon: Double)
