/*
 * Carries one required target user id as an immutable request value.
 */
package com.jalvavo.officer.aws

data class LoadCasesToSubscribeForChatRequest(
  val targetUserId: String
)
