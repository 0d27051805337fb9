/*
 * Lists the two roles a member can hold in a video conference.
 */
package com.jalvavo.common.aws

enum class VideoConferenceRole {
    Initiator,
    JoinedMember
}
