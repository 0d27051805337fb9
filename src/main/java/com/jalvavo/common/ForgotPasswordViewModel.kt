/*
 * Drives a two-step password reset: the username goes to forgotPassword, then a code and new
 * password go to confirmForgotPassword, each run on the IO dispatcher after initializeAWSIfNeeded.
 * Progress and errors reach the UI through the observableState LiveData as a ForgotPasswordState,
 * while two-way bound fields hold the inputs and inline errors. submitUsername leads to the code
 * step, and goBackToCode returns to the username step.
 */
package com.jalvavo.common

import android.app.Application

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.jalvavo.common.aws.confirmForgotPassword
import com.jalvavo.common.aws.forgotPassword
import com.jalvavo.common.aws.initializeAWSIfNeeded
import com.jalvavo.common.ui.BindableString
import com.jalvavo.common.utils.TrackerLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Seeded with a default state so updatePhaseState can read value with !! before anything is
     * posted.
     */
    var observableState: MutableLiveData<ForgotPasswordState> = MutableLiveData<ForgotPasswordState>().apply {
        value = ForgotPasswordState()
    }

    /**
     * Both submit methods read this with !! to block resubmission, so it must hold a value before
     * they run.
     */
    var state = ObservableField<ForgotPasswordState>()

    var usernamePrefix = BindableString().apply { set("") }
    var usernameSuffix = BindableString().apply { set("") }

    var password = BindableString().apply { set("") }
    var confirmPassword = BindableString().apply { set("") }
    /**
     * Null means no error to show; codeError follows the same rule.
     */
    var confirmPasswordError = BindableString().apply { set(null) }

    var code = BindableString().apply { set("") }
    var codeError = BindableString().apply { set(null) }

    var canSubmitPassword = ObservableBoolean(false)

    /**
     * Builds the next state from the current LiveData value via withPhaseState; postValue lets
     * this run from the IO coroutine.
     */
    private fun updatePhaseState(
        phaseState: ForgotPasswordPhaseState,
        errorMessage: String? = null
    ) {
        observableState.postValue(observableState.value!!.withPhaseState(phaseState, errorMessage))
    }

    /**
     * Resolves the resource to text through the application, then delegates to the String
     * overload.
     */
    private fun updatePhaseState(phaseState: ForgotPasswordPhaseState, @StringRes errorMessageResource: Int) {
        updatePhaseState(phaseState,
            getApplication<BaseApplication>().getString(errorMessageResource))
    }

    /**
     * Each part is trimmed and null counts as empty before joining, so prefix " ab " and suffix
     * "12 " give "ab12".
     */
    fun username(): String = (usernamePrefix.get()?.trim() ?: "") +
            (usernameSuffix.get()?.trim() ?: "")

    fun submitUsername() {
        if (state.get()!!.isInProgress()) {
            return
        }
        // The subclass hook runs before the username is read, so any change it makes is included.
        preProcessUsernameInput()
        // Clears an earlier failure; a blank username then returns below with no request sent.
        updatePhaseState(ForgotPasswordPhaseState.Initialized)

        val username = username()
        if (username.isBlank()) {
            return
        }

        updatePhaseState(ForgotPasswordPhaseState.InProgress)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                TrackerLog.d("ForgotPassword", "Initializing AWS")
                initializeAWSIfNeeded()
                TrackerLog.i("ForgotPassword", "Launching forgot password for username $username")
                val result = forgotPassword(username)
                TrackerLog.i("ForgotPassword", "Result from forgot password for username $username: ${result.state}")
                // A fresh state built from the phase alone replaces the current one rather than
                // being derived from it.
                observableState.postValue(ForgotPasswordState(ForgotPasswordPhase.EnterConfirmationCode))
            } catch (userNotFoundException: UserNotFoundException) {
                updatePhaseState(ForgotPasswordPhaseState.Failed, R.string.user_does_not_exist)
            } catch (e: Exception) {
                if (e is AmazonServiceException) {
                    updatePhaseState(ForgotPasswordPhaseState.Failed, e.errorMessage)
                } else {
                    updatePhaseState(ForgotPasswordPhaseState.Failed, R.string.failed_try_again)
                }
            }
        }
    }

    fun submitConfirmationCode() {
        if (state.get()!!.isInProgress()) {
            return
        }
        // The code is checked before the passwords, so a blank code sets only codeError even when
        // the passwords also differ.
        updatePhaseState(ForgotPasswordPhaseState.Initialized)
        val code = this.code.get()
        codeError.set(null)
        confirmPasswordError.set(null)
        if (code.isNullOrBlank()) {
            codeError.set(getApplication<BaseApplication>().getString(R.string.code_required))
            return
        }
        // Missing passwords count as empty, so two null fields match and pass this check.
        val password = this.password.get() ?: ""
        val confirmPassword = this.confirmPassword.get() ?: ""
        if (password != confirmPassword) {
            confirmPasswordError.set(getApplication<BaseApplication>().getString(R.string.error_password_not_match))
            return
        }

        updatePhaseState(ForgotPasswordPhaseState.InProgress)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                TrackerLog.d("ForgotPassword", "Initializing AWS")
                initializeAWSIfNeeded()
                val username = username()
                TrackerLog.i("ForgotPassword", "Launching forgot password confirmation for username $username")
                val result =
                    confirmForgotPassword(password, code)
                TrackerLog.i("ForgotPassword", "Result from forgot password confirmation for username $username: ${result.state}")
                observableState.postValue(ForgotPasswordState(ForgotPasswordPhase.Success))
            } catch (e: Exception) {
                if (e is CodeMismatchException) {
                    updatePhaseState(ForgotPasswordPhaseState.Failed, R.string.invalid_code)
                } else if (e is InvalidPasswordException ||
                    e is InvalidParameterException) {
                    // Both types are AmazonServiceException subclasses, so the cast holds and the
                    // service's message is shown.
                    updatePhaseState(ForgotPasswordPhaseState.Failed, (e as AmazonServiceException).errorMessage)
                } else if (e is AmazonServiceException) {
                    updatePhaseState(ForgotPasswordPhaseState.Failed, e.errorMessage)
                } else {
                    updatePhaseState(ForgotPasswordPhaseState.Failed, R.string.failed_try_again)
                }
            }
        }
    }

    fun goBackToCode() {
        // Assigns value directly rather than posting, so this must run on the main thread;
        // username inputs are kept while password, code and the submit flag are cleared.
        observableState.value = ForgotPasswordState(ForgotPasswordPhase.EnterUsername)
        this.password.set("")
        this.confirmPassword.set("")
        this.code.set("")
        this.canSubmitPassword.set(false)
    }

    /**
     * True only when validation passed and no request is running; passed validation during
     * InProgress still gives false.
     */
    fun updateCanSubmitPassword(passwordValidationPassed: Boolean, state: ForgotPasswordState) {
        canSubmitPassword.set(passwordValidationPassed && !state.isInProgress())
    }

    /**
     * Does nothing by default; subclasses may adjust the username fields before submitUsername
     * reads them.
     */
    protected open fun preProcessUsernameInput() {}
}
