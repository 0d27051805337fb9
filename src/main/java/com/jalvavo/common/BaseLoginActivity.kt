/*
 * Signs a user in through AWSMobileClient against Cognito. Subclasses supply the views and the
 * screen-specific hooks, while this class validates the input, runs the sign-in on an IO coroutine
 * and routes the result. configureCognito first waits for the shared AWS initialization, then
 * either resumes a stored session, asks the user to log in again, or shows the login form.
 * attemptLogin leads to performLogin, and processSignInResult either completes sign-in (saving
 * credentials, tracking an event, refreshing the Firebase token) or opens an MFA, new-password or
 * custom-challenge activity. Those activities come back through onActivityResult into
 * submitChallengeResult, which sends its result back into processSignInResult, so username and
 * password must survive between the two steps.
 */
package com.jalvavo.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InternalErrorException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.TooManyRequestsException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.jalvavo.common.auth.AWSAuthentication
import com.jalvavo.common.auth.AWSAuthenticationManager
import com.jalvavo.common.aws.AWSCognitoConfig
import com.jalvavo.common.aws.runOrJoinAWSInitialization
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.utils.CommonConstants
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.confirmPasswordSuspended
import com.jalvavo.common.utils.deleteFirebaseTokenAsync
import com.jalvavo.common.utils.isRunning
import com.jalvavo.common.utils.obtainFirebaseToken
import com.jalvavo.common.utils.showProgress
import com.jalvavo.common.utils.showToast
import com.jalvavo.common.utils.signInSuspended
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.jalvavo.model.currentUnixTime
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.HashMap

abstract class BaseLoginActivity : CustomCompatActivity() {
    companion object {
        /**
         * These keys name the result extras that the challenge activities must set;
         * onActivityResult reads them to get the answer and, for a custom challenge, whether the
         * session expired.
         */
        const val MFA_CODE_PARAM = "mfaCode"
        const val NEW_PASSWORD_PARAM = "newPassword"
        const val CUSTOM_CHALLENGE_CODE_PARAM = "customChallengeCode"
        const val SESSION_EXPIRED = "sessionExpired"
        protected const val TAG = "Login"

        /**
         * These request codes tell onActivityResult which of the three challenge activities
         * returned, and so how its result data is read and submitted.
         */
        private const val REQUEST_NEW_PASSWORD = 10
        private const val REQUEST_SMS_MFA = 11
        private const val REQUEST_CUSTOM_CHALLENGE = 12
        private const val USERNAME = "username"
        private const val EXTRA_LOGIN_STARTED_TIME = "login_st_time"
        /**
         * It lives in the companion, so every instance shares one value. onCreate sets it to the
         * current time on a fresh start or restores it from saved state, and processSignInResult
         * passes it to onNewPasswordRequired.
         */
        var loginStartedAtTime: Double = 0.0

        /**
         * The single group captures the text between the fixed prefix and the final period. For
         * example, "PreAuthentication failed with error Account disabled." yields group 1 "Account
         * disabled".
         */
        private val PreAuthenticationLambdaErrorRegex = "^PreAuthentication failed with error (.*)\\.$".toRegex()

        /**
         * Waits up to 3000 ms for the old token's deletion, then requests a new token. Once the
         * block starts, NonCancellable lets it finish even if the scope is cancelled, for example
         * when the activity finishes after sign-in.
         */
        private fun obtainNewFirebaseToken(firebaseTokenDeletionJob: Deferred<*>, scope: CoroutineScope) {
            scope.launch {
                withContext(NonCancellable) {
                    try {
                        // TimeoutCancellationException is an Exception subclass, so the catch
                        // below covers both a timeout and a failed deletion job.
                        withTimeout(3000L) {
                            firebaseTokenDeletionJob.await()
                        }
                    } catch (e: Exception) {
                        // obtain a new token even if the old one could not be deleted in time
                    }
                    obtainFirebaseToken()
                }
            }
        }
    }

    /**
     * Set by performLogin or restored in onCreate. submitChallengeResult reads it with !!, so it
     * must be set before any challenge result is submitted.
     */
    var username: String? = null

    /** The password of the sign-in in progress, stored once a challenge step completes it. */
    private var password: String? = null

    /**
     * Stays false until initializeMobileClient reports any outcome; until then onResume does not
     * show the app-update dialog.
     */
    private var canShowPopups = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the stored start time is kept, so the measured login time spans
        // configuration changes instead of restarting.
        if (savedInstanceState == null) {
            loginStartedAtTime = currentUnixTime()
        } else {
            loginStartedAtTime = savedInstanceState.getDouble(EXTRA_LOGIN_STARTED_TIME)
        }

        // A user who has reached the login screen no longer needs the expired-authentication
        // notification.
        notificationHelper().hideNotification(CommonConstants.Notifications.AUTHENTICATION_EXPIRED)

        // Restoring the credentials lets a challenge activity that returns after the activity was
        // recreated still finish the sign-in in submitChallengeResult.
        if (savedInstanceState != null) {
            username = savedInstanceState.getString(USERNAME)
            password = savedInstanceState.getString(PASSWORD)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs only on first creation, so recreating the activity does not show the expired
        // message again; performLogin clears these flags.
        if (savedInstanceState == null) {
            PreferenceManager.getDefaultSharedPreferences(this).let { pref ->
                if (pref.getBoolean("AUTHENTICATION_EXPIRED", false)) {
                    // When no reason was stored the name defaults to Unknown; valueOf throws if
                    // the stored name matches no SignOutReason constant.
                    val reasonString = pref.getString("AUTHENTICATION_EXPIRED_REASON", SignOutReason.Unknown.name)!!
                    showAuthenticationExpired(SignOutReason.valueOf(reasonString), pref.getString("AUTHENTICATION_EXP_MSG", null))
                }
            }
        }
    }

    private var initializingCognito = false

    open fun displayUsernameError(error: String) {
        // not required
    }

    /**
     * The flag stops a second initialization while one is pending; both subscribe callbacks in
     * initializeMobileClient reset it.
     */
    protected fun configureCognito() {
        if (initializingCognito) {
            // initialization is already in progress
            return
        }
        initializingCognito = true
        AWSCognitoConfig.initCognito(applicationContext)
        initializeMobileClient()
    }

    protected abstract fun showAuthenticationExpired(signOutReason: SignOutReason, message: String?)

    open fun startLoggedInView(silentLogin: Boolean) {
        // not required
    }

    abstract fun displayLoginView(show: Boolean)
    protected abstract fun hideStatusMessage()
    protected abstract fun forgotActivityClass(): Class<out Activity>
    protected abstract fun usernameText(): TextInputEditText
    protected abstract fun passwordText(): TextInputEditText
    protected abstract fun usernameLayout(): TextInputLayout
    protected abstract fun passwordLayout(): TextInputLayout
    protected abstract fun loginForm(): View
    protected abstract fun isLoggedIn(): Boolean
    protected abstract fun loginProgress(): ProgressBar
    protected abstract fun enhanceSignInEvent(rawEvent: RawEvent, userAttributes: Map<String, String>)

    protected open fun onSignInFailed(username: String) {
        // nothing to do
    }

    protected open fun showAppUpdateDialog() {
        // not required
    }

    /**
     * Stores the credentials for later challenge steps and clears the expired-authentication flags
     * so onPostCreate won't show that message again, then signs in on the IO dispatcher.
     */
    protected fun performLogin(username: String, password: String) {
        this.username = username
        this.password = password
        hideStatusMessage()
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove("AUTHENTICATION_EXPIRED")
            .remove("AUTHENTICATION_EXPIRED_REASON")
            .remove("AUTHENTICATION_EXP_MSG")
            .apply()

        val client = AWSMobileClient.getInstance()
        this.coroutineScope().launch(Dispatchers.IO) {
            // Deleting the old Firebase token starts before sign-in so the two run concurrently;
            // the Deferred is passed on so that a new token is requested only after the deletion
            // finishes or times out.
            val deferredTokenDeletionJob = this.deleteFirebaseTokenAsync()
            var signInResult: SignInResult? = null
            try {
                signInResult = signInSuspended(client, AWSAuthentication(username, password))
            } catch (e: Exception) {
                TrackerLog.e("INIT_ERROR", "Failed to login", e)
                val activity = this@BaseLoginActivity
                val loginBy = username
                if (activity.isRunning()) {
                    activity.runOnUiThread {
                        activity.onSignInFailed(loginBy)
                        activity.hideProgressView()
                        activity.showLoginError(activity.resolveErrorToShow(e))
                    }
                }
            }
            processSignInResult(this, signInResult, username, password, deferredTokenDeletionJob, true)
        }
    }

    /**
     * A null result does nothing. When the result is DONE, the credentials are saved, the sign-in
     * event is tracked in scope and a new Firebase token is requested. The UI reaction then runs
     * on the main thread, because callers invoke this from the IO dispatcher.
     */
    fun processSignInResult(scope: CoroutineScope, signInResult: SignInResult?, username: String, password: String, firebaseTokenDeletionJob: Deferred<*>, initialLogin: Boolean) {
        signInResult?.let {
            // Only a completed sign-in persists the credentials and refreshes the token; challenge
            // states leave them unsaved until the challenge is answered.
            if (signInResult == SignInResult.DONE) {
                AWSAuthenticationManager.saveAuthentication(username, password, applicationContext)
                scope.launch {
                    trackSuccessfulSignin()
                }
                obtainNewFirebaseToken(firebaseTokenDeletionJob, scope)
            }
            TrackerLog.d(TAG, "Sign-in callback state: ${signInResult.signInState}")

            if (isRunning()) {
                runOnUiThread {
                    hideProgressView()
                    when (signInResult.signInState) {
                        SignInState.DONE -> {
                            onSignedIn()
                        }
                        SignInState.SMS_MFA -> {
                            val codeDeliveryDetails = signInResult.codeDetails
                            onMfaChallengeRequired(codeDeliveryDetails)
                        }
                        SignInState.NEW_PASSWORD_REQUIRED -> {
                            val message = getString(R.string.please_change_your_password)
                            showToast(message)

                            // From performLogin (initialLogin true), subclasses can override
                            // onNewPasswordRequired using the username and start time. From a
                            // challenge step the new-password screen opens directly.
                            if (initialLogin) {
                                onNewPasswordRequired(username, loginStartedAtTime)
                            } else {
                                startNewPasswordActivity()
                            }
                        }
                        SignInState.CUSTOM_CHALLENGE -> {
                            val parameters = signInResult.parameters
                            onCustomChallengeRequired(parameters)
                        }
                        else -> {
                            // Any other state is reported only by a toast, with progress already
                            // hidden.
                            showToast("Unsupported sign-in confirmation: ${signInResult.signInState}")
                        }
                    }
                }
            }

        }
    }

    open fun onNewPasswordRequired(username: String, loginStartedTime: Double) {
        startNewPasswordActivity()
    }

    open fun onMfaChallengeRequired(codeDetails: UserCodeDeliveryDetails) {
        startMfaChallengeActivity(codeDetails)
    }

    open fun onCustomChallengeRequired(parameters: MutableMap<String, String>) {
        startCustomChallengeActivity(parameters)
    }

    fun startMfaChallengeActivity(codeDetails: UserCodeDeliveryDetails?, errorMessage: String? = null) {
        // A retry after a wrong code passes null codeDetails, so the screen then shows an empty
        // message and only the error.
        val message = codeDetails?.let { getString(R.string.mfa_code_message, it.destination) } ?: ""
        MfaChallengeActivity.start(message, REQUEST_SMS_MFA, errorMessage, this)
    }

    fun startCustomChallengeActivity(parameters: MutableMap<String, String>, errorMessage: String? = null) {
        // The destination comes from the CODE_DELIVERY_DESTINATION parameter; if that key is
        // missing, null is passed to the format string.
        val message = getString(R.string.custom_challenge_message, parameters["CODE_DELIVERY_DESTINATION"])
        CustomChallengeActivity.presentCustomChallengeView(message, REQUEST_CUSTOM_CHALLENGE, errorMessage, this)
    }

    /**
     * The specific message goes on the username field, while the snackbar always shows the generic
     * failed-to-login text.
     */
    fun showLoginError(message: String) {
        usernameLayout().error = message
        val snackbar = Snackbar.make(findViewById<View>(android.R.id.content), getString(R.string.failed_to_login), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Order matters: the Cognito exceptions are subclasses of AmazonServiceException, which
     * extends AmazonClientException, so the more specific cases must come first. Any null outcome,
     * such as an unmatched lambda message or another service error, falls back to
     * login_failed_check_username.
     */
    fun resolveErrorToShow(e: Exception): String {
        val message = when (e) {
            is UserLambdaValidationException -> {
                // extract the message of a failed pre-authentication lambda
                e.errorMessage?.let {
                    PreAuthenticationLambdaErrorRegex.find(it)?.groupValues?.let {
                        when (it.size) {
                            // groupValues holds the whole match plus the one capture group, so
                            // size 2 means the lambda text was captured.
                            2 -> it[1]
                            else -> null
                        }
                    }
                }
            }
            is TooManyRequestsException -> {
                getString(R.string.errors_too_many_attempts)
            }
            is InternalErrorException -> {
                getString(R.string.errors_unexpected_error)
            }
            is AmazonServiceException -> {
                null
            }
            is AmazonClientException -> {
                getString(R.string.errors_client_error)
            }
            else -> null
        }
        return message ?: getString(R.string.login_failed_check_username)
    }

    /**
     * Also records LOGIN_PREFORMED in the default preferences after starting the logged-in view
     * and chat.
     */
    protected open fun onSignedIn() {
        applicationResources().onSignedIn(applicationContext)
        clearImageCache()
        startLoggedInView(false)
        applicationResources().connectToChat(applicationContext)

        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("LOGIN_PREFORMED", true).apply()
    }

    /**
     * Runs in the coroutine scope that processSignInResult got. If reading the user attributes
     * fails, the error is logged and the event is still saved without the subclass's extra data.
     */
    private fun trackSuccessfulSignin() {
        val rawEventsService = rawEventService()
        val rawEvent = RawEvent(type = RawEventType.Signin.name)
        val auxData = HashMap<String, String>()
        if (auxData.isNotEmpty()) {
            rawEvent.data = auxData
        }
        try {
            val userAttributes = AWSMobileClient.getInstance().userAttributes
            enhanceSignInEvent(rawEvent, userAttributes)
        } catch (e: Exception) {
            TrackerLog.e(TAG, "Failed to get userAttributes to track successful login", e)
        }
        rawEventsService.saveEvent(rawEvent, applicationContext)
    }

    private fun clearImageCache() {
        // GlobalScope keeps the cache invalidation running on IO even if this activity is
        // destroyed right after sign-in.
        GlobalScope.launch(Dispatchers.IO) {
            applicationResources().invalidatePicasso(applicationContext)
        }
    }

    fun startNewPasswordActivity(password: String? = null, errorMessage: String? = null) {
        NewPasswordActivity.startNewPasswordActivity(password, errorMessage, REQUEST_NEW_PASSWORD, this)
    }

    fun hideProgressView() {
        showProgressView(false)
    }

    open fun showProgressView(show: Boolean) {
        // not required
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, only hides the progress view.
     * OK results are expected to carry data, which is dereferenced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SMS_MFA -> {
                    if (data!!.hasExtra(MFA_CODE_PARAM)) {
                        val mfaCode = data.getStringExtra(MFA_CODE_PARAM)!!
                        submitChallengeResult(mfaCode, false)
                    }
                }
                REQUEST_NEW_PASSWORD -> {
                    if (data!!.hasExtra(NEW_PASSWORD_PARAM)) {
                        val pasword = data.getStringExtra(NEW_PASSWORD_PARAM)!!
                        // The new password replaces the stored one, so processSignInResult saves
                        // the password that actually completed the challenge.
                        password = pasword
                        submitChallengeResult(pasword, false)
                    }
                }
                REQUEST_CUSTOM_CHALLENGE -> {
                    // Both extras must be present. An expired session cannot take the answer, so
                    // only a toast is shown and the user must start the login again.
                    if (data!!.hasExtra(CUSTOM_CHALLENGE_CODE_PARAM) && data.hasExtra(SESSION_EXPIRED)) {
                        val newPassword = data.getStringExtra(CUSTOM_CHALLENGE_CODE_PARAM)!!
                        if (data.getBooleanExtra(SESSION_EXPIRED, false)) {
                            val message = getString(R.string.session_expired)
                            showToast(message)
                            return
                        } else {
                            submitChallengeResult(newPassword, true)
                        }
                    }
                }
            }
        } else {
            showProgressView(false)
        }
    }

    /**
     * isCustomChallenge tells confirmPasswordSuspended to treat the text as a custom-challenge
     * answer rather than an MFA code or new password.
     */
    private fun submitChallengeResult(challenge: String, isCustomChallenge: Boolean) {
        showProgressView(true)
        this.coroutineScope().launch(Dispatchers.IO) {
            val deferredTokenDeletionJob = this.deleteFirebaseTokenAsync()
            var signInResult: SignInResult? = null
            try {
                signInResult = confirmPasswordSuspended(AWSMobileClient.getInstance(), challenge, isCustomChallenge)
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Sign-in error", e)
                this@BaseLoginActivity.runOnUiThread {
                    this@BaseLoginActivity.hideProgressView()
                }

                val activity = this@BaseLoginActivity
                // A wrong MFA code reopens the MFA screen with the server's message, and a
                // rejected password reopens the new-password screen with it prefilled. Other
                // exceptions fall through with a null result.
                if (e is CodeMismatchException) {
                    activity.showToast(getString(R.string.wrong_mfa_code))
                    startMfaChallengeActivity(null, e.errorMessage)
                    return@launch
                } else if (e is InvalidPasswordException) {
                    activity.showToast(getString(R.string.invalid_password_provided))
                    startNewPasswordActivity(challenge, e.errorMessage)
                    return@launch
                }
            }

            // Still being in CUSTOM_CHALLENGE after answering means the code was rejected, so the
            // screen reopens with the returned parameters.
            if (signInResult?.signInState == SignInState.CUSTOM_CHALLENGE) {
                val activity = this@BaseLoginActivity
                activity.showToast(getString(R.string.wrong_custom_challenge_code), Toast.LENGTH_LONG)
                activity.startCustomChallengeActivity(signInResult.parameters, "Invalid code.")
                return@launch
            }
            // Requires username and password to be set, either by performLogin (or the new-password
            // result) or by restoring saved state. They are saved in onSaveInstanceState for this reason.
            processSignInResult(this, signInResult, this@BaseLoginActivity.username!!, this@BaseLoginActivity.password!!, deferredTokenDeletionJob, false)
        }
    }

    /**
     * Hides the form and shows progress until initialization reports back. Each UI update goes
     * through runOnUiThread, and most check isRunning first.
     */
    private fun initializeMobileClient() {
        showProgressView(true)
        displayLoginView(false)
        runOrJoinAWSInitialization().subscribe({ userStateDetails ->
            initializingCognito = false
            TrackerLog.i("INIT", userStateDetails.userState.toString())
            when (userStateDetails.userState) {
                UserState.SIGNED_IN -> {
                    runOnUiThread {
                        // The client reports a session, but without stored credentials it is
                        // treated as invalidated tokens and the user must log in again.
                        val authentication = AWSAuthenticationManager.getAuthentication(applicationContext)
                        if (authentication == null) {
                            val signOutReason = SignOutReason.NoReanimationInfoReloginRequired
                            val signOutReasonMessage = getString(R.string.login_again_reanimation_reason)
                            applicationResources().onTokensInvalidated(signOutReason, signOutReasonMessage, false)
                            hideProgressView()
                            canShowPopups = true
                            showAuthenticationExpired(signOutReason, signOutReasonMessage)
                        } else {
                            if (isRunning()) {
                                runOnUiThread {
                                    applicationResources().onSignedIn(applicationContext)
                                    hideProgressView()
                                    startLoggedInView(true)
                                    canShowPopups = true
                                    showAppUpdateDialog()
                                }
                            }
                        }
                    }
                }
                UserState.SIGNED_OUT -> {
                    if (isRunning()) {
                        runOnUiThread {
                            hideProgressView()
                            displayLoginView(true)
                            canShowPopups = true
                            showAppUpdateDialog()
                        }
                    }
                }
                else -> {
                    // Any other state signs the client out and shows the login form as if the user
                    // were signed out.
                    AWSMobileClient.getInstance().signOut()
                    if (isRunning()) {
                        runOnUiThread {
                            hideProgressView()
                            displayLoginView(true)
                            canShowPopups = true
                            showAppUpdateDialog()
                        }
                    }
                }
            }
        }, { e ->
            initializingCognito = false
            TrackerLog.e("INIT_ERROR", "Failed to initialize mobile client", e)
            if (isRunning()) {
                runOnUiThread {
                    hideProgressView()
                    displayLoginView(true)
                    canShowPopups = true
                    showAppUpdateDialog()
                }
            }
        })
    }

    /**
     * The app-update dialog is shown again on each resume, but only after initialization has
     * finished.
     */
    override fun onResume() {
        super.onResume()
        if (canShowPopups) {
            showAppUpdateDialog()
        }
    }

    fun startForgotPassword(view: View) {
        startActivity(Intent(this, forgotActivityClass()))
    }

    /**
     * Paired with the restores in onCreate, so a challenge flow that outlives a recreation still
     * has both credentials.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(USERNAME, username)
        outState.putString(PASSWORD, password)
        outState.putDouble(EXTRA_LOGIN_STARTED_TIME, loginStartedAtTime)
    }

    /**
     * The username is checked before the password; the first failing field gets the error and the
     * focus, and no login starts.
     */
    protected fun attemptLogin() {
        // Reset errors.
        usernameLayout().error = null
        passwordLayout().error = null

        // Store values at the time of the login attempt.
        val username = resolveUsername()
        val password = passwordText().text.toString()

        if (!validateUsername(username)) {
            return
        }

        if (TextUtils.isEmpty(password)) {
            passwordLayout().error = getString(R.string.error_field_required)
            passwordText().requestFocus()
            return
        }

        startLogin(username, password)
    }

    /**
     * Subclasses may add rules; the default rejects only an empty username.
     */
    protected open fun validateUsername(username: String): Boolean {
        if (TextUtils.isEmpty(username)) {
            usernameLayout().error = getString(R.string.error_field_required)
            usernameText().requestFocus()
            return false
        }
        return true
    }

    /**
     * The username is trimmed but the password in attemptLogin is not, so spaces stay part of the
     * password.
     */
    protected open fun resolveUsername() = usernameText().text.toString().trim()

    private fun startLogin(username: String, password: String) {
        // Show a progress spinner, and kick off a background task to perform the user login attempt.
        showProgress(true, loginProgress(), loginForm())
        // performLogin itself does not show progress, so this call leaves the spinner visible
        // until processSignInResult or an error hides it.
        performLogin(username, password)
    }
}
