package com.jalvavo.model.dynamo

import java.io.Serializable

/**
 * One point of a route, as the RouteAndEventsForDayLoader Lambda returns it.
 */
class RoutePointDO : Serializable {
    var eventId: String? = null
    var type: String? = null
    var time: Double? = null
    var coordinates: CoordinatesDO? = null
}
