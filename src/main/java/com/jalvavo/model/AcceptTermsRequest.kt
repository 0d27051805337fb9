/*
 * Records that a terms-and-conditions version was accepted, as a Record of type
 * acceptTermsAndConditions.
 */
package com.jalvavo.model

data class AcceptTermsRequest(
    val version: Int,
    val time: Double = currentUnixTime()
) : Record {

    companion object {
        /**
         * Builds the id by placing the formatted time directly after the version digits, with no
         * separator; id() reuses this.
         */
        fun id(version: Int, time: Double): String =
            "$version${epochSecondsToIdString(time)}"
    }

    override fun type(): RecordType {
        return RecordType.acceptTermsAndConditions
    }

    override fun id(): String {
        return Companion.id(version, time)
    }
}
