/*
 * Callback that runs when the soft keyboard's Go action fires on a bound text view.
 */
package com.jalvavo.common.ui

interface OnGoInSoftKeyboardListener {

    fun onGoInSoftKeyboard()
}
