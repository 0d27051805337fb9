/*
 * Stores a username and password pair in the app's default shared preferences and reads it back as
 * an AWSAuthentication; both values are written in one edit, which is applied asynchronously.
 */
package com.jalvavo.common.auth

import android.content.Context

import androidx.preference.PreferenceManager

object AWSAuthenticationManager {
    private const val PREF_USERNAME = "aws_n1"
    private const val PREF_PWD = "aws_l2"

    fun saveAuthentication(username: String, password: String, context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_USERNAME, username)
                .putString(PREF_PWD, password)
                .apply()
    }

    fun getAuthentication(context: Context): AWSAuthentication? {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .run {
                    val username = getString(PREF_USERNAME, null)
                    val pwd = getString(PREF_PWD, null)
                    // Returns null unless both keys are present, so a half-written pair never
                    // yields credentials.
                    if (username != null && pwd != null)
                        AWSAuthentication(username, pwd)
                    else null
                }
    }
}
