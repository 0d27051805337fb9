package com.jalvavo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavo.common.ForgotPasswordViewModel;
import com.jalvavo.common.ForgotPasswordViewSettings;
import com.jalvavo.common.R;

/**
 * Base for the password reset screen's binding. It holds the two step layouts, the success view and
 * the two bound variables, which it hands on to both steps.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ForgotPasswordEnterconfirmationBinding enterConfirmation;

  @NonNull
  public final ForgotPasswordEnterusernameBinding enterUsername;

  @NonNull
  public final Button goToLoginButton;

  @NonNull
  public final LinearLayout successView;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  @Bindable
  protected ForgotPasswordViewSettings mViewSettings;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ForgotPasswordEnterconfirmationBinding enterConfirmation,
      ForgotPasswordEnterusernameBinding enterUsername, Button goToLoginButton,
      LinearLayout successView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterConfirmation = enterConfirmation;
    setContainedBinding(this.enterConfirmation);
    this.enterUsername = enterUsername;
    setContainedBinding(this.enterUsername);
    this.goToLoginButton = goToLoginButton;
    this.successView = successView;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewSettings(@Nullable ForgotPasswordViewSettings viewSettings);

  @Nullable
  public ForgotPasswordViewSettings getViewSettings() {
    return mViewSettings;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return (ActivityForgotPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forgot_password);
  }
}
