/*
 * Carries the username input type, prompt string and whether a prefix field shows.
 */
package com.jalvavo.common

import androidx.annotation.StringRes

data class ForgotPasswordViewSettings(
    val inputType: Int,
    @StringRes val promptStringResource: Int,
    val hasUsernamePrefix: Boolean
)
