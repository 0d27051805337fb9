/*
 * Data-binding adapters that connect layout attributes to views: a two-way text link between an
 * EditText and a BindableString, show/hide by visibility, error text, hints and text from resource
 * ids, and a hook for the keyboard's Go action. The text adapter keeps its state in a view tag, so
 * repeated binding passes reuse or replace one watcher instead of stacking them.
 */
package com.jalvavo.common.ui

import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.databinding.BindingAdapter
import com.jalvavo.common.R
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("binding")
fun bindEditText(view: EditText, bindableString: BindableString) {
    // The view's tag keeps the bound string and its watcher so a rebind can swap them
    val boundPair = view.getTag(R.id.bound_observable) as Pair<*, *>?
    if (boundPair == null || boundPair.first != bindableString) {
        if (boundPair != null) {
            view.removeTextChangedListener(boundPair.second as TextWatcher?)
        }
        val textWatcher: TextWatcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bindableString.set(s.toString())
            }
        }
        view.setTag(R.id.bound_observable, Pair<BindableString, TextWatcher>(bindableString, textWatcher))
        view.addTextChangedListener(textWatcher)
    }
    val newValue = bindableString.get()
    // Comparing first avoids calling setText with the value the watcher has just written, which
    // would fire the watcher again and move the cursor.
    if (view.text.toString() != newValue) {
        view.setText(newValue)
    }
}

@BindingAdapter("visibleGone")
fun showHide(view: View, show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("error")
fun showError(view: EditText, error: BindableString) {
    view.error = error.get()
}

@BindingAdapter("error")
fun showError(view: TextInputLayout, error: BindableString) {
    view.error = error.get()
}

@BindingAdapter("android:hint")
fun setHintResource(view: TextInputLayout, resource: Int) {
    view.hint = view.context.getString(resource)
}

@BindingAdapter("android:hint")
fun setHintResource(view: TextView, resource: Int) {
    view.setHint(resource)
}

@BindingAdapter("android:text")
fun setTextResource(view: TextView, resource: Int) {
    view.setText(resource)
}

@BindingAdapter("onGoInSoftKeyboard")
fun setOnGoInSoftKeyboardListener(view: TextView, listener: OnGoInSoftKeyboardListener?) {
    if (listener == null) {
        view.setOnEditorActionListener(null)
    } else {
        view.setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                listener.onGoInSoftKeyboard()
            }
            // Returning true marks every editor action as handled, not only Go.
            true
        })
    }
}
