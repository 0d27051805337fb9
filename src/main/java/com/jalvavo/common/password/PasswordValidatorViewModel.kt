/*
 * Holds the password and confirmation text, the pass state of each rule and an overall
 * validationPassed flag, all in LiveData. initialize wires two TextViews from a provider. It
 * adapts their input to a fixed-digit policy, restores the stored text and copies every edit into
 * the LiveData fields. Each password change reruns checkRules, which posts new rule states and the
 * overall flag only when they change. The confirmation text is only stored, because checkRules
 * reads just the password.
 */
package com.jalvavo.common.password

import android.app.Application
import android.text.InputFilter
import android.text.InputType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jalvavo.common.applicationResources
import com.jalvavo.common.ui.TextWatcherAdapter

class PasswordValidatorViewModel(application: Application) :
    AndroidViewModel(application) {
    private val password = MutableLiveData<String>().apply {
        value = ""
    }

    private val confirmPassword = MutableLiveData<String>().apply {
        value = ""
    }

    var validationPassed = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * The initial list marks every configured rule as failed, matching validationPassed starting
     * as false.
     */
    internal var ruleStates = MutableLiveData<List<RuleState>>(
        applicationResources().passwordRules.map {
            RuleState(it, false)
        }
    )

    fun initialize(
        passwordValidatorViewProvider: PasswordValidatorViewProvider,
        lifecycleOwner: LifecycleOwner
    ) {
        val passwordView = passwordValidatorViewProvider.passwordView()
        val confirmPasswordView = passwordValidatorViewProvider.confirmPasswordView()

        // Only the first FixedAmountOfDigitsRule is used. For a six-digit policy, both fields get
        // a numeric password input type and a length cap of 6, sharing one filter array.
        val fixedAmount = ruleStates.value!!.firstOrNull { it.rule is FixedAmountOfDigitsRule }?.rule
        if (fixedAmount != null) {
            passwordView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            confirmPasswordView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            val allowedLength = (fixedAmount as FixedAmountOfDigitsRule).length
            arrayOf<InputFilter>(InputFilter.LengthFilter(allowedLength)).apply {
                passwordView.filters = this
                confirmPasswordView.filters = this
            }
        }

        // The ViewModel outlives its views, so writing back the stored text restores input when
        // the views are recreated. This happens before the watchers are attached, so it posts
        // nothing.
        passwordView.text = password.value
        confirmPasswordView.text = confirmPassword.value

        // postValue hands the value to the main thread later, so several edits before delivery can
        // merge into the last value.
        passwordView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                password.postValue(s.toString())
            }
        })
        confirmPasswordView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                confirmPassword.postValue(s.toString())
            }
        })

        // Each call adds new watchers and a new observer, and the observer ends with
        // lifecycleOwner. When it starts, the observer also receives the current value, which
        // triggers a first check.
        password.observe(lifecycleOwner) { checkRules() }
    }

    private fun checkRules() {
        val currentPassword = password.value!!
        val currentRules = ruleStates.value!!
        val newRules = currentRules.map {
            RuleState(it.rule, it.rule.satisfy(currentPassword))
        }
        // Posting happens only when the new list differs from the current one by List equality.
        // Because postValue is deferred, ruleStates.value can still hold the previous list if
        // another check runs before delivery.
        if (newRules != currentRules) {
            ruleStates.postValue(newRules)
            updateValidationPassed(newRules)
        }
    }

    /**
     * The flag is true only when every rule passes; an empty rule list gives true from all(). It
     * is posted only when it differs from the current value.
     */
    private fun updateValidationPassed(newRules: List<RuleState>) {
        val passed = newRules.all { it.passed }
        if (passed != validationPassed.value) {
            validationPassed.postValue(passed)
        }
    }
}
