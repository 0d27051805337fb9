package com.jalvavo.model

data class MonitoredRegion(
        val id: String? = null,
        val location: Location? = null,
        val timeRange: DateRange? = null
) {
    @field:Exclude
    private var defaultRadius = 300.0

    // Geofence radius when present and positive, otherwise the default radius
    var radius: Double = 300.0
        get() {
            // The stored 300.0 is never returned.
            val r = location?.geofence?.radius ?: defaultRadius
            return if (r > 0.0) r else defaultRadius
        }

    @delegate:Exclude
    val regionType: RegionType? by lazy {
        // Throws on first access if id is null.
        extractRegionType(id!!)
    }

    @delegate:Exclude
    val zoneId: String? by lazy {
        extractZoneId(id!!)
    }
}
