/*
 * Password rule requiring exactly length characters, all of them digits. With length 6, "123456"
 * passes, while "12345" and "12345a" fail. The label formats the count into a string resource.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

class FixedAmountOfDigitsRule(val length: Int) : PasswordRule {
    override fun label(context: Context): String {
        return context.getString(R.string.exactly_number_digits, length)
    }

    override fun satisfy(password: String): Boolean {
        // The length check runs first, so a password of the wrong size fails without scanning its
        // characters.
        return password.length == length && password.toCharArray().all {
                char ->
            char.isDigit()
        }
    }
}
