/*
 * Password rule that passes when any character is a Unicode digit, so an empty password fails; its
 * label comes from a string resource.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

object DigitRequiredRule : PasswordRule {
    override fun label(context: Context): String {
        return context.getString(R.string.at_least_one_digit)
    }

    override fun satisfy(password: String): Boolean {
        return password.any { char -> char.isDigit() }
    }
}
