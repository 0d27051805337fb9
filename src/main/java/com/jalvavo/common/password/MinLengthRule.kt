/*
 * Password rule that passes when the length is at least minLength; with minLength 15, a
 * 14-character password fails and a 15-character one passes.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

class MinLengthRule(private val minLength: Int) : PasswordRule {
    override fun label(context: Context): String {
        return context.getString(R.string.at_least_min_chars, minLength)
    }

    override fun satisfy(password: String): Boolean {
        return password.length >= minLength
    }
}
