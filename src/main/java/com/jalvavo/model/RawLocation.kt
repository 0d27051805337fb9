/*
 * Holds one raw location fix: coordinates and a timestamp, with optional accuracy and provider.
 */
package com.jalvavo.model

data class RawLocation(val lat: Double, val lon: Double, val time: Long, val accuracy: Float?, val provider: String?)
