/*
 * Lists the two actions a party can report for a conference: joined or left.
 */
package com.jalvavo.common.aws

enum class VideoConferenceActionType {
    joined,
    left
}
