/*
 * Shows and hides the soft keyboard for one target view in an activity. Showing waits 250 ms on
 * the handler, then requests focus; hiding acts only while that same view has focus.
 */
package com.jalvavo.common.ui

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

class FocusControl(private val focus: View,
                   private val activity: Activity) {

    private val handler = Handler()
    private val manager = ContextCompat.getSystemService(activity, InputMethodManager::class.java)!!

    fun showKeyboard() {
        handler.postDelayed({
            focus.requestFocus()
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
        }, 250)
    }

    fun hideKeyboard() {
        val currentFocus = activity.currentFocus
        if (currentFocus != null && currentFocus == focus) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }
}
