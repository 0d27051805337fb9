/*
 * Checks that a password and its confirmation are exactly equal; on a mismatch it passes a
 * localized error to the callback and returns false.
 */
package com.jalvavo.common.ui

import android.content.Context
import com.jalvavo.common.R

inline fun Context.validatePasswords(password: String, confirmPassword: String, 
					      confirmPasswordValidationCallback: (String) -> Unit): Boolean {
    return if (password != confirmPassword) {
        val error = getString(R.string.error_password_not_match)
	confirmPasswordValidationCallback.invoke(error)
	false
    } else {
        true
    }
}
