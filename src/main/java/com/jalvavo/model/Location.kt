/*
 * Serializable place description with optional coordinates, name, address, accuracy and geofence,
 * plus a Unix-time stamp that defaults to creation time.
 */
package com.jalvavo.model

import java.io.Serializable

data class Location (
        var coordinates : Coordinates? = null,
        val name: String? = null,
        var address : Address? = null,
        val accuracy : Double? = null,
        var geofence : CircularGeofence? = null,
        var time : Double = currentUnixTime()
) : Serializable {


    /**
     * The data-class copy() is shallow, so the three mutable nested objects are copied as well,
     * letting the clone's parts be changed without touching this instance.
     */
    fun clone(): Location {
        val retVal = this.copy()
        retVal.coordinates = coordinates?.copy()
        retVal.address = address?.copy()
        retVal.geofence = geofence?.copy()

        return retVal
    }

    fun hasCoordinates(): Boolean {
        return coordinates != null
    }
}
