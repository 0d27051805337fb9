/*
 * Groups two string constants used as identifiers across chat code.
 */
package com.jalvavo.common.chat

object ChatActions {
    const val VIDEO_CONFERENCE_ACTION_RECEIVED = "VideoCallReceived"
    const val VideoConferenceMessageType = "VideoConference"
}
