/*
 * Declares a response type with no fields for conference action calls.
 */
package com.jalvavo.common.aws

class VideoConferenceActionResponse
