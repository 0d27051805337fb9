/*
 * Wraps one optional address for an exclusion location.
 */
package com.jalvavo.model.dynamo

data class ExclusionLocationDO(var address: AddressDO? = null) {
    /**
     * Swaps the shallow copy's address for a clone of it.
     */
    fun clone(): ExclusionLocationDO = copy().also { it.address = address?.clone() }
}
