/*
 * Intent extra keys shared by the launcher and NewPasswordActivity.
 */
package com.jalvavo.common

const val ERROR_MESSAGE = "errorMessage"

const val PASSWORD = "password"
