/*
 * Holds a serializable officer record with agency, role, managed user ids and devices. The name
 * joins the first and last names, and resolvePhone prefers cellPhone. clone replaces the agency
 * and every device.
 */
package com.jalvavo.model

import java.io.Serializable

data class Officer(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val cellPhone: String?,
    val phone: String? = null,
    var agency: Agency,
    val role: Role = Role.OFFICER,
    val managedUserIds: List<String> = emptyList(),
    var devices: List<TrackingPhone> = emptyList(),
    var logoImage: String? = null,
    var chatUserId: String
) : Serializable {
    val name: String
        get() = "$firstName $lastName"

    /** cellPhone unless it is null or blank, otherwise phone. */
    fun resolvePhone(): String? =
        cellPhone?.takeIf { it.isNotBlank() } ?: phone

    /**
     * The copy still shares the managedUserIds list with the source.
     */
    fun clone() = copy(
        agency = agency.clone(),
        devices = devices.map { tphone -> tphone.copy() }
    )
}
