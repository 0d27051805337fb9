/*
 * Newer party classification, where PartyType's Officer corresponds to Agent.
 */
package com.jalvavo.model

enum class PartyTypeV2 {
    Agent,
    Participant,
    System
}
