/*
 * Holds the channel, conference id and role returned after preparing a conference.
 */
package com.jalvavo.common.aws

data class PrepareVideoConferenceResponse(
        val channel: String,
        val conferenceId: String,
        val role: VideoConferenceRole
)
