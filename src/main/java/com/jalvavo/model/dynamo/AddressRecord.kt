/*
 * Declares the mutable address fields and accuracy that AddressDO overrides.
 */
package com.jalvavo.model.dynamo

interface AddressRecord {
    var number: String?

    var street: String?

    var city: String?

    var state: String?

    var stateShort: String?

    var postalCode: String?

    var accuracy: Double?
}
