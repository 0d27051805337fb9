/*
 * Password rule that passes when the password holds at least one character from a fixed set of
 * punctuation and symbols.
 */
package com.jalvavo.common.password

import android.content.Context
import com.jalvavo.common.R

object SpecialCharacterRequiredRule : PasswordRule {
  private val specialCharacters = arrayOf(
    '^',
    '$',
    '*',
    '.',
    '[',
    ']',
    '{',
    '}',
    '(',
    ')',
    '?',
    '-',
    '"',
    '!',
    '@',
    '#',
    '%',
    '&',
    '/',
    '\\',
    ',',
    '>',
    '<',
    '\'',
    ':',
    ';',
    '|',
    '_',
    '~',
    '`'
  )

  override fun label(context: Context): String =
    context.getString(R.string.at_least_one_special_chat)

  /**
   * Letters, digits, spaces and any symbol outside the list do not count, and an empty password
   * fails.
   */
  override fun satisfy(password: String): Boolean =
    password.toCharArray().any { specialCharacters.contains(it) }
}
