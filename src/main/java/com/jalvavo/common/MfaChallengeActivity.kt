/*
 * Prompts the user for an MFA code and hands it back to the activity that launched this screen.
 * `start` puts the prompt message and an optional error into the intent and launches for a result;
 * `onCreate` shows both. The submit button and the keyboard send action both call `onSubmit`,
 * which either flags a blank code on the field or returns the code as the mfaCode extra with
 * RESULT_OK. Leaving without submitting sets no result here, so the caller receives Android's
 * default RESULT_CANCELED.
 */
package com.jalvavo.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.jalvavo.common.password.PasswordValidatorViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MfaChallengeActivity : CustomCompatActivity() {

    private val model: PasswordValidatorViewModel by viewModels()

    companion object {
        fun start(
            message: String,
            requestCode: Int,
            errorMessage: String? = null,
            activity: Activity
        ) {
            Intent(activity, MfaChallengeActivity::class.java).apply {
                // A null or blank error is not put in the intent. It then reads back as null in
                // onCreate, which shows no error on the layout.
                if (!errorMessage.isNullOrBlank()) {
                    putExtra("errorMessage", errorMessage)
                }
                putExtra("message", message)
            }.also {
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_challenge)

        findViewById<TextView>(R.id.message).text = intent.getStringExtra("message")
        findViewById<TextInputLayout>(R.id.mfaLayout).error = intent.getStringExtra("errorMessage")
        initialize()
    }

    private fun initialize() {
        findViewById<Button>(R.id.submit_button).setOnClickListener {
            onSubmit()
        }

        // Returning true consumes the send action; any other action returns false and gets the
        // default handling.
        findViewById<TextInputEditText>(R.id.mfa_code_text).setOnEditorActionListener { view, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEND) {
                onSubmit()
                true
            } else {
                false
            }
        }
    }

    private fun onSubmit() {
        //clear current error
        findViewById<TextInputEditText>(R.id.mfa_code_text).error = null

        // The code is trimmed before the blank check and before it is returned, so " 123456 "
        // comes back as "123456".
        val code = findViewById<TextInputEditText>(R.id.mfa_code_text).text.toString().trim()
        if (code.isBlank()) {
            //show field is required
            findViewById<TextInputLayout>(R.id.mfaLayout).error = getString(R.string.code_required)
            findViewById<TextInputEditText>(R.id.mfa_code_text).requestFocus()
            return
        }

        val results = Intent().apply {
            putExtra("mfaCode", code)
        }
        setResult(Activity.RESULT_OK, results)
        finish()
    }
}
