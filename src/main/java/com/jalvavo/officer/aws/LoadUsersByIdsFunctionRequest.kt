/*
 * Holds the ids to load; loadUserStatus stays false unless a caller sets it.
 */
package com.jalvavo.officer.aws

data class LoadUsersByIdsFunctionRequest(
  val ids: List<String>,
  val loadUserStatus: Boolean = false
)
