/*
 * Lets the user type a new password twice and returns it to the caller. The companion starts it
 * for a result, with an optional prefilled password and error message. onCreate wires the
 * validator model and the submit paths, then applies the extras. onSubmit checks that the two
 * trimmed entries match and, if so, finishes with RESULT_OK and the password under "newPassword".
 * The two provider overrides hand the model the input fields it validates.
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
import com.jalvavo.common.password.PasswordValidatorViewProvider
import com.google.android.material.textfield.TextInputEditText

class NewPasswordActivity : CustomCompatActivity(), PasswordValidatorViewProvider {


    private val model: PasswordValidatorViewModel by viewModels()


    companion object {
        // Null or blank values are left out, so passing errorMessage = "  " opens the screen with
        // no error.
        fun startNewPasswordActivity(password: String? = null, errorMessage: String? = null, requestCode: Int, activity: Activity) {
            val intent = Intent(activity, NewPasswordActivity::class.java)
            if (!errorMessage.isNullOrBlank()) intent.putExtra(ERROR_MESSAGE, errorMessage)
            if (!password.isNullOrBlank()) intent.putExtra(PASSWORD, password)

            activity.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_password)


        // initialize runs before the prefill, so the observer and the model are attached by the
        // time the fields receive text.
        initialize()

        if (intent.hasExtra(PASSWORD)) {
            findViewById<TextInputEditText>(R.id.password_text).setText(intent.getStringExtra(PASSWORD))
            // The same value goes into both fields, so a prefilled password passes the match check
            // in onSubmit.
            findViewById<TextInputEditText>(R.id.confirm_password_text).setText(intent.getStringExtra(PASSWORD))
        }

        if (intent.hasExtra(ERROR_MESSAGE)) {
            findViewById<TextInputEditText>(R.id.password_text).error = intent.getStringExtra(ERROR_MESSAGE)
        }
    }


    private fun initialize() {


        // The submit button's enabled state follows validationPassed each time it emits.
        model.validationPassed.observe(this) { valid ->
            val submitButton = findViewById<Button>(R.id.submit_button)
            submitButton.isEnabled = valid
        }

        model.initialize(this, this)

        findViewById<Button>(R.id.submit_button).setOnClickListener { onSubmit() }


        findViewById<TextInputEditText>(R.id.confirm_password_text).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSubmit()
            }

            // Returning true consumes only the send action; other IME actions fall through to
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEND
        }

    }

    private fun onSubmit() {

        // Errors from an earlier attempt are cleared before the fields are checked again.
        findViewById<TextInputEditText>(R.id.password_text).error = null
        findViewById<TextInputEditText>(R.id.confirm_password_text).error = null


        val password = findViewById<TextInputEditText>(R.id.password_text).text.toString().trim()
        val confirm = findViewById<TextInputEditText>(R.id.confirm_password_text).text.toString().trim()
        // The comparison uses trimmed text, so "abc " and "abc" match, and the trimmed value is
        // what gets returned.
        if (password != confirm) {
            val error = getString(R.string.error_password_not_match)
            findViewById<TextInputEditText>(R.id.confirm_password_text).error = error
            findViewById<TextInputEditText>(R.id.confirm_password_text).requestFocus()
            return
        }

        val intent = Intent()

        // The caller reads the result from this literal key.
        intent.putExtra("newPassword", password)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * A TextInputEditText is a TextView, so the field can be returned under the interface's type.
     */
    override fun passwordView(): TextView = findViewById(R.id.password_text)

    override fun confirmPasswordView(): TextView = findViewById(R.id.confirm_password_text)

}
