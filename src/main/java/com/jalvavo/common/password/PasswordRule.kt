/*
 * Contract for one password requirement: a localized label and a pass check on the raw text.
 */
package com.jalvavo.common.password

import android.content.Context

interface PasswordRule {
    fun label(context: Context): String
    fun satisfy(password: String): Boolean
}
