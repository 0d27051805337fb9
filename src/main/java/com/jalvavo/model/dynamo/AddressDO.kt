/*
 * Serializable address record that implements AddressRecord and adds county, country, coordinates,
 * geofence and display fields, all nullable and null by default.
 */
package com.jalvavo.model.dynamo

import java.io.Serializable

data class AddressDO(
    override var number: String? = null,

    override var street: String? = null,

    override var city: String? = null,

    override var state: String? = null,

    override var stateShort: String? = null,

    override var postalCode: String? = null,

    var county: String? = null,

    var country: String? = null,

    var coordinates: CoordinatesDO? = null,

    var geofence: GeofenceDO? = null,

    var name: String? = null,

    var label: String? = null,

    var formattedAddress: String? = null,

    var additionalInfo: String? = null,

    override var accuracy: Double? = null) : Serializable, AddressRecord {

    fun clone(): AddressDO {
        // copy() is shallow, so the copy's coordinates and geofence are replaced with their own
        // copy() results, which stops the clone sharing them with the original.
        return this.copy().run {
            this.apply {
                coordinates = this.coordinates?.copy()
                geofence = this.geofence?.copy()
            }
        }
    }

    companion object
}
