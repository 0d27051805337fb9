/*
 * Shows a Material dialog asking for one line of text, configured only by the arguments Bundle
 * that instance fills. The view inflated in onCreateDialog is returned again from onCreateView, so
 * onViewCreated and submit reach its widgets through requireView. The positive button and the
 * keyboard's done action both submit through PreventPositiveButtonDismissBehavior, which dismisses
 * only when submit returns true. Results and cancellation go to the activity if it implements
 * InputTextDialogCallback.
 */
package com.jalvavo.common.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvavo.common.R
import com.jalvavo.common.utils.showSelf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Dialog asking the user for a line of text, reporting the result to an [InputTextDialogCallback] activity.
 */
class InputTextDialogFragment : DialogFragment() {
    lateinit var customView: View


    /**
     * Created with the fragment, so it observes the lifecycle from the start; submit's result
     * decides whether the dialog closes.
     */
    private val behavior = PreventPositiveButtonDismissBehavior(this) {
        submit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return customView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        customView = LayoutInflater.from(context).inflate(R.layout.input_text_dialog_content, null)

        // The behavior replaces the positive button's null listener on resume, so input that fails
        // validation keeps the dialog open.
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(requireArguments().getCharSequence(TITLE))
                .setView(customView)
                .setPositiveButton(getString(R.string.action_submit), null)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    (activity as? InputTextDialogCallback)?.textInputCanceled(tag)
                }
                .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or blank value, say "  ", leaves the view as the layout sets it; the explanation
        // below works the same way.
        requireArguments().getCharSequence(HINT)?.takeUnless { it.isBlank() }?.let {
            requireView().findViewById<MaterialTextView>(R.id.hint).apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        requireArguments().getCharSequence(ADDITIONAL_EXPLANATION)?.takeUnless { it.isBlank() }?.let {
            requireView().findViewById<MaterialTextView>(R.id.additional_explanation).apply {
                visibility = View.VISIBLE
                text = it
            }
        }

        // Done acts like the positive button and is consumed; other actions fall through to
        // default handling.
        requireView().findViewById<TextInputEditText>(R.id.textEdit).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                behavior.submit()
                true
            } else {
                false
            }
        }
    }

    private fun submit(): Boolean {
        return submit(text())
    }

    private fun text(): String {
        return requireView().findViewById<TextInputEditText>(R.id.textEdit).text.toString()
    }

    private fun submit(text: String): Boolean {
        val requiredTextMessage: String? = arguments?.getString(TEXT_REQUIRED_VALIDATION_MESSAGE)

        // Any earlier error is cleared first; with a message set and blank input such as "   ",
        // the error shows and false keeps the dialog open.
        requireView().findViewById<TextInputLayout>(R.id.textInputLayout).error = null

        requiredTextMessage?.takeIf { text.isBlank() }?.let {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayout).error = it
            return false
        }

        // If the activity does not implement the callback, true lets the dialog close.
        return (activity as? InputTextDialogCallback)?.textInputCompleted(text, tag) ?: true
    }


    override fun show(manager: FragmentManager, tag: String?) =
            showSelf(manager, tag)

    companion object {
        private val TITLE = "title"
        private val HINT = "hint"
        private val TEXT_REQUIRED_VALIDATION_MESSAGE = "rqt"
        private val ADDITIONAL_EXPLANATION = "add_exp"

        // Null optional values turn off the blank-text check and skip the explanation.
        fun instance(title: String, hint: String,
                     textRequiredMessage: String? = null,
                     additionalExplanation: String? = null): InputTextDialogFragment {
            return InputTextDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(HINT, hint)
                    putString(TEXT_REQUIRED_VALIDATION_MESSAGE, textRequiredMessage)
                    putString(ADDITIONAL_EXPLANATION, additionalExplanation)
                }
            }
        }

    }
}
