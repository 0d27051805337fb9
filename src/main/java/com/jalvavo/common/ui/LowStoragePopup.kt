/*
 * An alert dialog fragment with a title, a message and an OK button; its null listener means
 * pressing OK only dismisses the dialog.
 */
package com.jalvavo.common.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalvavo.common.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LowStoragePopup: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.low_storage_popup_message)
                .setTitle(R.string.low_storage_popup_title)
                .setPositiveButton(R.string.ok, null)
                .create()
    }
}
