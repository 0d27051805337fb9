/*
 * A latitude and longitude pair, both 0.0 by default.
 */
package com.jalvavo.model

import java.io.Serializable

data class Coordinates(val latitude: Double = 0.0, val longitude: Double = 0.0) : Serializable
