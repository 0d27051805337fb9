/*
 * Observes the fragment's lifecycle from construction and, on each resume, routes the
 * AlertDialog's positive button to submit, which dismisses only when dialogAction returns true.
 */
package com.jalvavo.common.fragments

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PreventPositiveButtonDismissBehavior(private val dialogFragment: DialogFragment,
                                           private val dialogAction: () -> Boolean) : DefaultLifecycleObserver {

    init {
        dialogFragment.lifecycle.addObserver(this)
    }

    /**
     * Skipped when the dialog isn't an AlertDialog or has no positive button.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        (dialogFragment.dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            submit()
        }
    }

    fun submit() {
        if (dialogAction()) {
            dialogFragment.dialog?.dismiss()
        }
    }
}
