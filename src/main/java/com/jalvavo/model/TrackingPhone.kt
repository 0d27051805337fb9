/*
 * Serializable description of a phone, its app version and a token, with every field optional.
 */
package com.jalvavo.model

import java.io.Serializable

/**
 * Name, carrier, operating system and token are var and can be reassigned after construction; both
 * app version fields stay fixed.
 */
data class TrackingPhone(var name: String? = null,
                         var carrier: String? = null,
                         var operatingSystem: OperatingSystem? = null,
                         val appVersionCode: String? = null,
                         val appVersionName: String? = null,
                         var token: String? = null) : Serializable
