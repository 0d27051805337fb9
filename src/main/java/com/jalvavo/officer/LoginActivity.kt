/*
 * Officer-side login screen built on a shared base login activity, which drives the sign-in flow
 * through the view accessors and display hooks overridden here. onCreate skips the form and goes
 * straight to the dashboard when officer settings are already stored and the activity is not being
 * restored; otherwise it wires the keyboard Go action and the login button to attemptLogin and
 * configures Cognito. Once logged in, startLoggedInView forwards chat or low-storage notification
 * flags to the dashboard and finishes this activity.
 */
package com.jalvavo.officer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalvavo.common.BaseLoginActivity
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.chat.ChatPreferences
import com.jalvavo.common.utils.showProgress
import com.jalvavo.model.RawEvent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A login screen that offers login via username/password.
 */
class LoginActivity : BaseLoginActivity() {

    /**
     * Each getter calls findViewById on every access instead of caching, so these only resolve
     * views once setContentView has run.
     */
    private val password_text get() = findViewById<TextInputEditText>(R.id.password_text)
    private val login_button get() = findViewById<View>(R.id.login_button)
    private val login_progress get() = findViewById<ProgressBar>(R.id.login_progress)
    private val login_form get() = findViewById<View>(R.id.login_form)
    private val status_message get() = findViewById<TextView>(R.id.status_message)

    override fun forgotActivityClass(): Class<out Activity> = ForgotPasswordActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null saved state means a fresh launch rather than a recreation, so only then is an
        // already logged-in officer sent on, without inflating the layout.
        if ((savedInstanceState == null) && isLoggedIn()) {
            startLoggedInView(silentLogin = true)
            return
        }

        setContentView(R.layout.activity_login)

        if (isFinishing) {
            // Already finishing: hide the content.
            findViewById<ConstraintLayout>(R.id.content_panel).visibility = View.GONE
            return
        }

        // Only the Go action is consumed; returning false lets other editor actions fall through
        // to default handling.
        password_text.setOnEditorActionListener { _: TextView?, id: Int, _: KeyEvent? ->
            if (id == EditorInfo.IME_ACTION_GO) {
                attemptLogin()
                return@setOnEditorActionListener true
            }

            false
        }

        login_button.setOnClickListener { attemptLogin() }

        title = getString(R.string.title_activity_login)

        configureCognito()
    }

    override fun usernameLayout(): TextInputLayout = findViewById(R.id.username_layout)
    override fun usernameText(): TextInputEditText = findViewById(R.id.username_text)
    override fun passwordLayout(): TextInputLayout = findViewById(R.id.password_layout)
    override fun passwordText(): TextInputEditText = findViewById(R.id.password_text)

    override fun loginProgress(): ProgressBar = findViewById(R.id.login_progress)
    override fun loginForm(): View = findViewById(R.id.login_form)

    override fun displayUsernameError(error: String) {
        usernameLayout().error = error
        usernameText().requestFocus()
    }

    /**
     * Shows or hides the login progress.
     */
    override fun showProgressView(show: Boolean) {
        showProgress(show, login_progress, login_form)
    }

    override fun displayLoginView(show: Boolean) {
        login_form.visibility = if (show) VISIBLE else GONE
    }

    override fun hideStatusMessage() {
        status_message.visibility = GONE
    }

    override fun showAuthenticationExpired(
        signOutReason: SignOutReason,
        message: String?
    ) {
        // Uses the given message unless it is null or blank; in that case Deactivated picks its
        // own text and every other reason gets the generic expired message. For example,
        // Deactivated with an empty message shows authentication_expired_deactivated.
        val host = message.run {
            if ((this == null) || this.isBlank()) {
                var resId = R.string.authentication_expired_message
                when(signOutReason) {
                    SignOutReason.Deactivated -> resId = R.string.authentication_expired_deactivated
                    else -> {}
                }
                getString(resId)
            } else this
        }

        status_message.apply {
            text = host
            // Setting error as well as text gives the TextView an error indicator carrying the
            // same message.
            error = host
            visibility = VISIBLE
        }
    }

    override fun isLoggedIn() = OfficerManagerUtils.getOfficerSettings(this) != null

    override fun startLoggedInView(silentLogin: Boolean) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and closes any activities
        // above it.
        val loginView = Intent(this, OfficerDashboardActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        val chatIntentData = intent.getBooleanExtra(
            NotificationID.CHAT_MESSAGE.intentFlag,
            false
        )
        val lowStorage = intent.getBooleanExtra(
            NotificationID.LOW_STORAGE.intentFlag,
            false
        )

        // Chat takes precedence: when both flags are set, only the chat flag and channel url are
        // forwarded.
        if (chatIntentData) {
            loginView
                .putExtra(
                    NotificationID.CHAT_MESSAGE.intentFlag,
                    true
                )
                .putExtra(
                    "channel_url",
                    intent.getStringExtra("channel_url")
                )
        } else if (lowStorage) {
            loginView
                .putExtra(
                    NotificationID.LOW_STORAGE.intentFlag,
                    true
                )
        }

        startActivity(loginView)
        finish()
    }

    override fun showAppUpdateDialog() {
        // Do nothing.
    }

    override fun enhanceSignInEvent(
        rawEvent: RawEvent,
        userAttributes: Map<String, String>
    ) {
        // The officer id comes from the custom:id attribute and is null when that attribute is
        // absent.
        rawEvent.officerId = userAttributes["custom:id"]
    }

    override fun onSignedIn() {
        super.onSignedIn()

        ChatPreferences.requestReloadChatCounter()
    }
}
