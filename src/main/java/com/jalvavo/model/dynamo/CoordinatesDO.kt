/*
 * Latitude and longitude pair, Serializable so Java serialization can write it.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class CoordinatesDO(var latitude: Double? = null, var longitude: Double? = null): Serializable
