/*
 * Renders address and coordinate records as display text and builds AddressDO values from a
 * Location or a loosely typed map. The display functions drop null or blank parts before joining,
 * and displayAddress rounds coordinates through rounded before printing them. Several paths use !!
 * on coordinates, so callers reaching them must supply those values.
 */
package com.jalvavo.model.dynamo

import com.jalvavo.model.Location
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

fun AddressRecord.displayAsString() = this.displayedString(displayAccuracy = false)

fun AddressRecord.displayedString(displayAccuracy: Boolean = false): String
{
    // Commas are list elements joined with spaces, so "12 Main St , Springfield IL , 62701"
    // becomes "12 Main St, Springfield IL, 62701" after the replace; trim then drops commas left
    // at either end when leading or trailing parts are missing.
    var str = listOf(this.number, this.street, ",", this.city, this.stateShort.takeUnless { it.isNullOrBlank() } ?: this.state, ",", this.postalCode)
        .filterNot { it.isNullOrBlank() }
        .joinToString(" ")
        .replace(" ,",",")
        .trim(',')
    this.accuracy?.let {
            // The suffix is added only when requested and the address text is not blank; an
            // accuracy of 12.6 shows as "(acc. 13)".
            if (displayAccuracy && !str.isBlank()) {
                str += " (acc. ${it.roundToInt()})"
            }
        }
    return str
}

fun AddressDO.displayAddress(alwaysIncludeCoordinates: Boolean = false, includeAdditionalInfo: Boolean = false): String {
    // The first non-blank of label, name and formattedAddress wins; only if all are blank is a
    // line assembled from the parts, such as "12 Main St, Springfield IL 62701".
    val addressLine = when {
        !this.label.isNullOrBlank() -> this.label
        !this.name.isNullOrBlank() -> this.name
        !this.formattedAddress.isNullOrBlank() -> this.formattedAddress
        else -> {
            val street = joinNonBlank(" ", this.number, this.street)
            val state = joinNonBlank(" ", this.state, this.postalCode)
            joinNonBlank(", ", street, this.city, state)
        }
    }

    val additionalInfo = if (includeAdditionalInfo) this.additionalInfo else null

    if (alwaysIncludeCoordinates || addressLine.isNullOrBlank()) {
        // Coordinates and both their latitude and longitude must be non-null here, or this throws;
        // coordinates are shown only when requested or when no address line exists.
        val coordinatesString = "Coordinates: ${this.coordinates!!.rounded(4).displayCoordinates()}"
        if (addressLine.isNullOrBlank()) {
            return joinNonBlank(", ", coordinatesString, additionalInfo)
        } else {
            if (alwaysIncludeCoordinates) {
                return joinNonBlank(", ", addressLine, coordinatesString, additionalInfo)
            } else {
                return joinNonBlank(", ", addressLine, additionalInfo)
            }
        }
    } else {
        return joinNonBlank(", ", addressLine, additionalInfo)
    }
}

fun joinNonBlank(separator: String, vararg components: String?): String
{
    return components.filter { !it.isNullOrBlank() }
                      .joinToString(separator)
}

fun CoordinatesDO.displayCoordinates() = "[lat: ${this.latitude}, lon: ${this.longitude}]"

fun CoordinatesDO.rounded(scale: Int): CoordinatesDO
{
    // Rounds half up at the given scale, so 47.123456 at scale 4 becomes 47.1235.
    val roundedLat = BigDecimal(this.latitude!!).setScale(scale, RoundingMode.HALF_UP).toDouble()
    val roundedLon = BigDecimal(this.longitude!!).setScale(scale, RoundingMode.HALF_UP).toDouble()

    return CoordinatesDO(latitude = roundedLat, longitude = roundedLon)
}

/**
 * A blank name is stored as null so displayAddress falls through to later fields; label is left
 * unset and the Location's coordinates must be non-null.
 */
fun AddressDO(location: Location): AddressDO
{
    return AddressDO(
        number = location.address?.number,
        street = location.address?.street,
        city = location.address?.city,
        state = location.address?.state,
        stateShort = location.address?.stateShort,
        postalCode = location.address?.postalCode,
        county = location.address?.county,
        country = location.address?.country,
        coordinates = CoordinatesDO(latitude = location.coordinates!!.latitude, longitude = location.coordinates!!.longitude),
        geofence = location.geofence?.let { GeofenceDO(shape = it.shape, radius = it.radius) },
        name = if (!location.name.isNullOrBlank()) location.name else null,
        formattedAddress = location.address?.formattedAddress,
        accuracy = location.accuracy)
}

/**
 * Values that are missing or of another type become null through as?, so an accuracy stored as an
 * integer is dropped; stateShort and formattedAddress are not read.
 */
fun AddressDO.Companion.address(from: Map<*, *>): AddressDO
{
    return AddressDO(
        number = from["number"] as? String,
        street = from["street"] as? String,
        city = from["city"] as? String,
        state = from["state"] as? String,
        postalCode = from["postalCode"] as? String,
        county = from["county"] as? String,
        country = from["country"] as? String,
        coordinates = coordinates(from["coordinates"] as? Map<*, *>),
        geofence = geofence(from["geofence"] as? Map<*, *>),
        name = from["name"] as? String,
        accuracy = from["accuracy"] as? Double)
}

private fun AddressDO.Companion.coordinates(from: Map<*, *>?): CoordinatesDO?
{
    return from?.let {
        CoordinatesDO(
            latitude = it["latitude"] as? Double,
            longitude = it["longitude"] as? Double)
    }
}

private fun AddressDO.Companion.geofence(from: Map<*, *>?): GeofenceDO?
{
    return from?.let {
        GeofenceDO(
            shape = it["shape"] as? String,
            radius = it["radius"] as? Double)
    }
}
