/*
 * Steps of the forgot-password flow, from username entry to success.
 */
package com.jalvavo.common

enum class ForgotPasswordPhase {
    EnterUsername,
    EnterConfirmationCode,
    Success
}
