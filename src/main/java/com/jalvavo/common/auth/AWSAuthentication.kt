package com.jalvavo.common.auth

/**
 * The Cognito credentials kept for a silent sign-in.
 */
data class AWSAuthentication(val username: String, val password: String)
