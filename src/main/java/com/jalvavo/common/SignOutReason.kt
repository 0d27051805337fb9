package com.jalvavo.common

/**
 * Each constant names why a session ended. Unknown covers any case the others do not.
 */
enum class SignOutReason {
    /**
     * The user was deactivated
     */
    Deactivated,
    /**
     * The user signed in on another device
     */
    SignedInOnAnotherDevice,
    /**
     * Reason is unknown
     */
    Unknown,
    /**
     * The user intentionally logged out
     */
    UserDecision,
    /**
     * An error occurred with a reanimation attempt and the user needs to log in again
     */
    NoReanimationInfoReloginRequired,
    /**
     * The user was moved to another agency
     */
    MovedToAnotherAgency,
    /**
     * The user belongs to an agency that does not belong to the agencies supported by this dedicated app
     */
    NotSupportedUserType
}
