/*
 * Declares the views and the three bindable variables of the enter-username step of the
 * forgot-password flow, along with static factories that inflate or bind its layout. The
 * constructor receives views already located by a concrete subclass and stores them in final
 * fields. The getters only return the stored variables, while the abstract setters leave change
 * tracking and rebinding to the subclass. The factory overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.jalvavo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavo.common.ForgotPasswordViewModel;
import com.jalvavo.common.ForgotPasswordViewSettings;
import com.jalvavo.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordEnterusernameBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LinearLayout usernameInput;

  @NonNull
  public final TextInputLayout usernamePrefix;

  @NonNull
  public final TextInputEditText usernamePrefixText;

  @NonNull
  public final TextInputLayout usernameSuffix;

  @NonNull
  public final TextInputEditText usernameSuffixText;

  @Bindable
  protected ForgotPasswordViewSettings mViewSettings;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  @Bindable
  protected boolean mVisibility;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already cast from the subclass's bindings array.
   */
  protected ForgotPasswordEnterusernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView loginError, ProgressBar loginProgress, LinearLayout usernameInput,
      TextInputLayout usernamePrefix, TextInputEditText usernamePrefixText,
      TextInputLayout usernameSuffix, TextInputEditText usernameSuffixText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.loginProgress = loginProgress;
    this.usernameInput = usernameInput;
    this.usernamePrefix = usernamePrefix;
    this.usernamePrefixText = usernamePrefixText;
    this.usernameSuffix = usernameSuffix;
    this.usernameSuffixText = usernameSuffixText;
  }

  /**
   * Abstract so that the subclass decides whether setting this marks a dirty bit and requests a
   * rebind.
   */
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
  public static ForgotPasswordEnterusernameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordEnterusernameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.forgot_password_enterusername under the given parent and returns its
    // binding, typed through the generic parameter.
    return ViewDataBinding.<ForgotPasswordEnterusernameBinding>inflateInternal(inflater, R.layout.forgot_password_enterusername, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordEnterusernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordEnterusernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a binding whose root is not attached to any
    // parent.
    return ViewDataBinding.<ForgotPasswordEnterusernameBinding>inflateInternal(inflater, R.layout.forgot_password_enterusername, null, false, component);
  }

  public static ForgotPasswordEnterusernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordEnterusernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view against this layout id and casts it to this type.
    return (ForgotPasswordEnterusernameBinding)bind(component, view, R.layout.forgot_password_enterusername);
  }
}
