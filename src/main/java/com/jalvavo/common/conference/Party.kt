/*
 * Pairs a typed PartyId with a display name as plain data.
 */
package com.jalvavo.common.conference

data class Party(val partyId: PartyId, val name: String)
