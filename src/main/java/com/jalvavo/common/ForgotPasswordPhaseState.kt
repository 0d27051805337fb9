/*
 * Status of the current forgot-password step, including failure.
 */
package com.jalvavo.common

enum class ForgotPasswordPhaseState {
    Initialized,
    InProgress,
    Success,
    Failed
}
