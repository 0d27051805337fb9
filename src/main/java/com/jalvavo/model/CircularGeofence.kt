/*
 * Describes a circular geofence, with shape "circle" and radius 300.0 by default.
 */
package com.jalvavo.model

import java.io.Serializable

data class CircularGeofence(
    val shape: String = "circle",
    val radius: Double = 300.0) : Serializable
