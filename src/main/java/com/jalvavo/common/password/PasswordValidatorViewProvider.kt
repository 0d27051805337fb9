/*
 * Supplies the password and confirmation TextViews that PasswordValidatorViewModel.initialize
 * wires up.
 */
package com.jalvavo.common.password

import android.widget.TextView

interface PasswordValidatorViewProvider {
    fun passwordView(): TextView
    fun confirmPasswordView(): TextView
}
