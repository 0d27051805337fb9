/*
 * Asks for a six-character code within a three-minute limit and returns the outcome to the caller
 * through setResult. The companion's presentCustomChallengeView starts it for a result, passing
 * the prompt and an optional error as extras that onCreate reads. Submit is enabled only at
 * exactly six characters. Both a submitted code and timer expiry finish with RESULT_OK, told apart
 * by the sessionExpired extra.
 */
package com.jalvavo.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CustomChallengeActivity : CustomCompatActivity() {

    /**
     * Started in initialize and cancelled in onDestroy, so onFinish does not run after the
     * activity is destroyed.
     */
    var cTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_challenge)
        findViewById<TextView>(R.id.custom_challenge_message).text = intent.getStringExtra("message")
        findViewById<TextInputLayout>(R.id.custom_challenge_layout).error = intent.getStringExtra("errorMessage")
        initialize()
    }

    private fun initialize() {
        findViewById<Button>(R.id.submitButton).isEnabled = false
        // 180000 ms in total, ticking every 1000 ms; onTick shows whole seconds left by integer
        // division, e.g. 179500 ms shows 179.
        cTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.timerTextView).text = getString(R.string.custom_challenge_time,
                        millisUntilFinished / 1000)
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.timerTextView).text = getString(R.string.session_expired)
                sessionExpired()
            }
        }
        cTimer?.start()

        findViewById<Button>(R.id.submitButton).setOnClickListener { onSubmit() }
        findViewById<TextInputEditText>(R.id.custom_challenge_code_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Exactly six characters enables submit; five or seven disable it.
                findViewById<Button>(R.id.submitButton).isEnabled = s.length == 6
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // The keyboard send action submits only at six characters; returning false otherwise
        // leaves the event unconsumed.
        findViewById<TextInputEditText>(R.id.custom_challenge_code_text).setOnEditorActionListener{ _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND &&
                    findViewById<TextInputEditText>(R.id.custom_challenge_code_text).length() == 6) {
                onSubmit()
                true
            } else {
                false
            }
        }
    }

    private fun onSubmit() {

        findViewById<TextInputEditText>(R.id.custom_challenge_code_text).error = null
        val code = findViewById<TextInputEditText>(R.id.custom_challenge_code_text).text.toString().trim()
        // Input is trimmed first, so six spaces pass the length check but are rejected here.
        if (code.isBlank()) {
            findViewById<TextInputLayout>(R.id.custom_challenge_layout).error = getString(R.string.code_required)
            findViewById<TextInputEditText>(R.id.custom_challenge_code_text).requestFocus()
            return
        }
        val customChallengeCodeIntent = Intent()
        customChallengeCodeIntent.putExtra("customChallengeCode", code)
        customChallengeCodeIntent.putExtra("sessionExpired",false)
        // RESULT_OK with sessionExpired false marks an entered code; the caller gets it with the
        // request code it passed in.
        setResult(Activity.RESULT_OK, customChallengeCodeIntent)
        finish()
    }

    private fun sessionExpired() {
        findViewById<TextInputEditText>(R.id.custom_challenge_code_text).error = null
        val sessionExpiredIntent = Intent()
        // An empty code plus sessionExpired true tells the caller that time ran out rather than a
        // code being entered.
        sessionExpiredIntent.putExtra("customChallengeCode", "")
        sessionExpiredIntent.putExtra("sessionExpired",true)
        setResult(Activity.RESULT_OK, sessionExpiredIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cTimer?.cancel()
    }

    companion object {
        fun presentCustomChallengeView(message: String, requestCode: Int, errorMessage: String? = null, activity : Activity) {
            val intent = Intent(activity, CustomChallengeActivity::class.java)
            // A blank or null error is left out, so onCreate reads null and the layout shows no
            // error.
            if (!errorMessage.isNullOrBlank()) {
                intent.putExtra("errorMessage",errorMessage)
            }
            intent.putExtra("message",message)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
