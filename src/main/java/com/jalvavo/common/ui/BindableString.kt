package com.jalvavo.common.ui

import androidx.databinding.BaseObservable

/**
 * A text value that data binding observes: a change notifies the bound views.
 */
class BindableString : BaseObservable() {
    private var value: String? = null

    fun get(): String? = value

    fun set(value: String?) {
        if (this.value != value) {
            this.value = value
            notifyChange()
        }
    }
}
