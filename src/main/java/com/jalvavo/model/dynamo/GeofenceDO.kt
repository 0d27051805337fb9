/*
 * Serializable data class holding a geofence shape and a radius, both null by default.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class GeofenceDO(var shape: String? = null,
                      var radius: Double? = null) : Serializable
