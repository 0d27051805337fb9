/*
 * Identifiers kept for the signed-in officer; agencyId may be absent.
 */
package com.jalvavo.officer

data class OfficerSettings(
    val officerId: String,
    val agencyId: String? = null,
    val chatUserId: String
)
