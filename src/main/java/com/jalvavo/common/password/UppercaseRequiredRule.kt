/*
 * Password rule that passes when any character is uppercase; an empty password fails.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

object UppercaseRequiredRule : PasswordRule {
  override fun label(context: Context): String =
    context.getString(R.string.at_least_one_uppercase)

  override fun satisfy(password: String) = password.toCharArray().any { it.isUpperCase() }
}
