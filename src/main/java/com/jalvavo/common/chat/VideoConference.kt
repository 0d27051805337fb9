/*
 * Immutable data record tying an initiator and another party to a video channel, conference id and
 * role.
 */
package com.jalvavo.common.chat

import com.jalvavo.common.aws.VideoConferenceRole
import com.jalvavo.common.conference.PartyId

data class VideoConference(
    val initiator: PartyId,
    val otherParty: PartyId,
    val videoChannel: String,
    val conferenceId: String,
    val role: VideoConferenceRole
)
