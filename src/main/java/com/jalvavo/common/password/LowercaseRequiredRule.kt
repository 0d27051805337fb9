/*
 * Password rule that passes when at least one character is lowercase by Unicode rules, so an empty
 * password fails; its label comes from a string resource.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

object LowercaseRequiredRule : PasswordRule {
    override fun label(context: Context): String {
        return context.getString(R.string.at_least_one_lowercase)
    }

    override fun satisfy(password: String): Boolean {
        return password.any { char -> char.isLowerCase() }
    }
}
