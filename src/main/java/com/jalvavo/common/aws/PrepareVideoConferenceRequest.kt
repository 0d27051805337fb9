/*
 * Names the initiating party and invited parties; conference type defaults to agentWithParticipant
 * when omitted.
 */
package com.jalvavo.common.aws

import com.jalvavo.common.conference.PartyId

data class PrepareVideoConferenceRequest(
        val initiator: PartyId,
        val invitedParties: List<PartyId>,
        val conferenceType: ConferenceType = ConferenceType.agentWithParticipant
)
