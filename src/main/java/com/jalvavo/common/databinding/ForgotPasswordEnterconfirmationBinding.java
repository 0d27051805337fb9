package com.jalvavo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavo.common.ForgotPasswordViewModel;
import com.jalvavo.common.ForgotPasswordViewSettings;
import com.jalvavo.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the confirmation step's binding. It holds the views of forgot_password_enterconfirmation
 * and the three bound variables.
 */
public abstract class ForgotPasswordEnterconfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final TextInputEditText confirmPasswordText;

  @NonNull
  public final TextView confirmationCodeMessage;

  @NonNull
  public final TextInputLayout confirmationInput;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordText;

  @Bindable
  protected ForgotPasswordViewSettings mViewSettings;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  @Bindable
  protected boolean mVisibility;

  protected ForgotPasswordEnterconfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton,
      ConstraintLayout buttonContainer,
      Button cancelAction,
      TextInputLayout confirmPassword,
      TextInputEditText confirmPasswordText,
      TextView confirmationCodeMessage,
      TextInputLayout confirmationInput,
      TextView loginError,
      ProgressBar loginProgress,
      TextInputLayout password,
      TextInputEditText passwordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.cancelAction = cancelAction;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordText = confirmPasswordText;
    this.confirmationCodeMessage = confirmationCodeMessage;
    this.confirmationInput = confirmationInput;
    this.loginError = loginError;
    this.loginProgress = loginProgress;
    this.password = password;
    this.passwordText = passwordText;
  }

  public abstract void setViewSettings(@Nullable ForgotPasswordViewSettings viewSettings);

  @Nullable
  public ForgotPasswordViewSettings getViewSettings() {
    return mViewSettings;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ForgotPasswordEnterconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordEnterconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotPasswordEnterconfirmationBinding>inflateInternal(inflater, R.layout.forgot_password_enterconfirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordEnterconfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordEnterconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgotPasswordEnterconfirmationBinding>inflateInternal(inflater, R.layout.forgot_password_enterconfirmation, null, false, component);
  }

  public static ForgotPasswordEnterconfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordEnterconfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ForgotPasswordEnterconfirmationBinding)bind(component, view, R.layout.forgot_password_enterconfirmation);
  }
}
