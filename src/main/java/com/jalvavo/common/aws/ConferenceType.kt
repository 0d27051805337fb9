/*
 * Enumerates conference partner types; only agentWithParticipant is defined.
 */
package com.jalvavo.common.aws

/**
 * 通話相手タイプ
 */
enum class ConferenceType {
    agentWithParticipant,
}
