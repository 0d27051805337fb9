/*
 * Immutable forgot-password screen state that pairs the current step with its status and an
 * optional error message. withPhaseState copies the state with a new status and keeps the step. It
 * also replaces the message, so the message becomes null unless one is passed. phaseState is
 * private and is read only through isInProgress and isError.
 */
package com.jalvavo.common

class ForgotPasswordState(
    val phase: ForgotPasswordPhase = ForgotPasswordPhase.EnterUsername,
    private val phaseState: ForgotPasswordPhaseState = ForgotPasswordPhaseState.Initialized,
    val errorMessage: String? = null
) {
    fun isInProgress(): Boolean = phaseState == ForgotPasswordPhaseState.InProgress

    fun isError(): Boolean = phaseState == ForgotPasswordPhaseState.Failed

    fun isEnterUsernamePhase(): Boolean = phase == ForgotPasswordPhase.EnterUsername

    fun isEnterConfirmation(): Boolean = phase == ForgotPasswordPhase.EnterConfirmationCode

    fun isSuccessPhase(): Boolean = phase == ForgotPasswordPhase.Success

    fun withPhaseState(phaseState: ForgotPasswordPhaseState, errorMessage: String? = null) =
        ForgotPasswordState(phase, phaseState, errorMessage)
}
