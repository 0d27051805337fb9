/*
 * Shows a modal error dialog after jobs fail to load and offers retry or exit. Retry calls
 * loadJobs(false) on the host activity when it implements JobLoader and otherwise does nothing.
 * Cancel finishes the host activity.
 */
package com.jalvavo.common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvavo.common.utils.showSelf
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RetryDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "RETRY_JOBS"
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and the built dialog are non-cancelable, so back presses and outside
        // taps cannot dismiss it and the user must pick a button.
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error)
                .setMessage(R.string.error_failed_to_load_jobs)
                .setPositiveButton(R.string.retry) { _, _ ->
                    (activity as? JobLoader)?.loadJobs(false)
                }.setNegativeButton(R.string.cancel) { _, _ ->
                    activity?.finish()
                }.setCancelable(false)
                .create()
    }

    /**
     * Showing is delegated to the showSelf helper instead of the default DialogFragment show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showSelf(manager, tag)
    }
}
