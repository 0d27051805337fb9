/*
 * Pairs each party kind with a prefix string and its PartyTypeV2 equivalent.
 */
package com.jalvavo.model

enum class PartyType(val agoraPrefix: String, val v2: PartyTypeV2) {
    Officer("user", PartyTypeV2.Agent),
    Participant("case", PartyTypeV2.Participant),
    System("system", PartyTypeV2.System)
}
