/*
 * Collects a free-text issue description from the user and submits it in the background. On the
 * submit menu action, the text is checked for being non-blank, logged, and handed to
 * SubmitIssueWorker.schedule. A confirmation dialog then appears. The activity closes when that
 * dialog is confirmed or cancelled, or when the user presses Up.
 */
package com.jalvavo.common.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import com.jalvavo.common.R
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.workers.SubmitIssueWorker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SubmitIssueActivity : SecureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_issue)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The text field gets focus at once, so the user can start typing.
        findViewById<TextInputEditText>(R.id.textEdit).requestFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.submit_issue, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; false passes it on to other handlers.
        return when {
            item.itemId == R.id.action_submit -> {
                validateAndSubmitIssue()
                true
            }
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    private fun validateAndSubmitIssue() {
        val text = findViewById<TextInputEditText>(R.id.textEdit).text.toString()
        // Whitespace-only input counts as blank and shows an error on the layout instead of
        // submitting.
        if (text.isBlank()) {
            findViewById<TextInputLayout>(R.id.textInputLayout).error = getString(R.string.value_required)
        } else {
            // Any error left from an earlier blank attempt is cleared.
            findViewById<TextInputLayout>(R.id.textInputLayout).error = null
            TrackerLog.i(SUBMIT_ISSUE, "User provided issue description $text")
            SubmitIssueWorker.schedule(text)
            // The activity stays open until the user dismisses this dialog.
            FinalMessageDialog().show(supportFragmentManager, "Message")
        }
    }

    override fun supportHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * Declared as a nested rather than inner class, so the framework can recreate it with its
     * no-argument constructor.
     */
    class FinalMessageDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.issue_will_be_submitted)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity?.finish()
                    }.create()
        }

        /**
         * A cancel from back or an outside tap also finishes the activity, just like the OK
         * button.
         */
        override fun onCancel(dialog: DialogInterface) {
            activity?.finish()
        }
    }

    companion object {
        private const val SUBMIT_ISSUE = "submitIssue"
    }

}
