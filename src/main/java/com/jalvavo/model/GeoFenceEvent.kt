/*
 * A geofence crossing event whose id defaults to a random UUID, its time to now and its direction
 * to ENTER.
 */
package com.jalvavo.model

import java.io.Serializable
import java.util.Date

data class GeoFenceEvent(
    override val id: String = generateRandomId(),
    override val location: Location,
    override val time: Date = Date(),
    override val caseId: String,
    override val offenderId: String,
    override val agencyId: String,
    val regionType: RegionType? = null,
    val direction: GeoFenceDirection = GeoFenceDirection.ENTER,
) : LocationEvent, Serializable {
    /**
     * Declared in the body rather than the constructor, so copy() cannot change it.
     */
    override val type: EventType = EventType.GEO_FENCE_EVENT
}
