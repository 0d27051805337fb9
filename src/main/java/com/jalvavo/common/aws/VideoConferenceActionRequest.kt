/*
 * Names a conference, the party acting in it, and whether that party joined or left.
 */
package com.jalvavo.common.aws

import com.jalvavo.common.conference.PartyId

data class VideoConferenceActionRequest(
    val conferenceId: String,
    val action: VideoConferenceActionType,
    val partyId: PartyId
)
