/*
 * Drives a password-reset screen by inflating a data-bound layout and attaching a
 * ForgotPasswordViewModel and a PasswordValidatorViewModel. Whenever the reset state or the
 * validation result changes, updateCanSubmitPassword gets the latest value of each. Subclasses
 * pass view settings through the constructor and may swap the model class.
 */
package com.jalvavo.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalvavo.common.databinding.ActivityForgotPasswordBinding
import com.jalvavo.common.password.PasswordValidatorViewModel
import com.jalvavo.common.password.PasswordValidatorViewProvider
import com.google.android.material.textfield.TextInputEditText

abstract class BaseForgotPasswordActivity(private val viewSettings: ForgotPasswordViewSettings) : CustomCompatActivity(), PasswordValidatorViewProvider {

  companion object {
    const val TAG = "ForgotPassword"
  }

  private lateinit var viewBinding: ActivityForgotPasswordBinding
  private lateinit var model: ForgotPasswordViewModel
  private lateinit var passwordValidatorModel: PasswordValidatorViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)

    model = ViewModelProvider(this).get(viewModelClass())
    viewBinding.viewModel = model
    viewBinding.viewSettings = viewSettings
    // LiveData delivers only once the activity is started, after onCreate returns, so
    // passwordValidatorModel is already assigned when this block first reads it.
    model.observableState.observe(this) {
      model.state.set(it)
      model.updateCanSubmitPassword(passwordValidatorModel.validationPassed.value!!, it)
    }
    viewBinding.root.findViewById<View>(R.id.go_to_login_button).setOnClickListener {
      finish()
    }
    initializePasswordValidator()
  }

  private fun initializePasswordValidator() {
    passwordValidatorModel = ViewModelProvider(this).get(PasswordValidatorViewModel::class.java)
    passwordValidatorModel.initialize(this, this)
    passwordValidatorModel.validationPassed.observe(this) {
      model.updateCanSubmitPassword(it, model.state.get()!!)
    }
  }

  /**
   * The validator model reads password input through these two lookups.
   */
  override fun passwordView(): TextView = findViewById<TextInputEditText>(R.id.password_text)

  override fun confirmPasswordView(): TextView = findViewById<TextInputEditText>(R.id.confirm_password_text)

  @Suppress("unused")
  fun setUsernamePrefix(prefix: String) = model.usernamePrefix.set(prefix)

  /**
   * Called from onCreate before the model exists, so an override must return a class without
   * touching model.
   */
  protected open fun viewModelClass(): Class<out ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

}
