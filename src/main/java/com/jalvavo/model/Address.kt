/*
 * Holds a postal address made of optional parts, along with geocoding accuracy and coordinates,
 * for use as both an AddressRecord and a Serializable value.
 */
package com.jalvavo.model

import com.jalvavo.model.dynamo.AddressRecord
import java.io.Serializable

/**
 * Every field is nullable except id; when id is not passed in, it takes the next value of the
 * shared addressId counter each time an Address is constructed.
 */
data class Address(
  override var number: String? = null,
  override var street: String? = null,
  override var city: String? = null,
  override var stateShort: String? = null,
  override var state: String? = null,
  val county: String? = null,
  val country: String? = null,
  override var postalCode: String? = null,
  override var accuracy: Double? = null,
  var sublocality: String? = null,
  var streetAddress: String? = null,
  var formattedAddress: String? = null,
  var coordinates: Coordinates? = null,
  var id: Int = addressId.incrementAndGet()
) :
    Serializable,
    AddressRecord
