/*
 * Splits region ids at the last '-' into a zone id and a region type marker.
 */
@file:JvmName("MonitoredRegionKt")

package com.jalvavo.model

fun extractRegionType(id: String): RegionType? {
    // With no '-', the whole id is the marker; an unknown marker yields null.
    val marker = id.substring(id.lastIndexOf('-') + 1)
    return try {
        RegionType.withValue(marker)
    } catch (ex: Exception) {
        null
    }
}

fun extractZoneId(regionId: String): String? {
    val markerIdx = regionId.lastIndexOf('-')
    if (markerIdx == -1) return null
    // Example: "a-b-x" gives zone "a-b".
    val id = regionId.substring(0, markerIdx)
    return if (id.isNotBlank()) id else null
}

val monitoredRegionIdExtractor: (MonitoredRegion) -> String = { region -> region.id!! }
val shortenedMonitoredRegionIdExtractor: (ShortenedMonitoredRegion) -> String = { region -> region.id }
