/*
 * Names the two geofence crossing directions, enter and exit, with string values.
 */
package com.jalvavo.model

import java.io.Serializable

@Suppress("HardCodedStringLiteral")
enum class GeoFenceDirection(val value: String) : Serializable {
    ENTER("enter"),
    EXIT("exit")
}
