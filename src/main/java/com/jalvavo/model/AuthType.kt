/*
 * Authentication types, each flagged with whether it needs authentication.
 */
package com.jalvavo.model

enum class AuthType(val requiresAuth: Boolean) {
    IAM(true),
    Cognito(true),
    UnAuth(false),
    OIDC(true)
}
