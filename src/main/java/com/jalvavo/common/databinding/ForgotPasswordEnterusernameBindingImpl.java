package com.jalvavo.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvavo.common.BR;
import com.jalvavo.common.R;

/**
 * Binds the username step of the password reset: prompt, username fields, error text, progress bar
 * and the send button. Pending work is kept as bits in mDirtyFlags, listed at the end of the class.
 */
public class ForgotPasswordEnterusernameBindingImpl extends ForgotPasswordEnterusernameBinding implements com.jalvavo.common.generated.callback.OnClickListener.Listener, com.jalvavo.common.generated.callback.OnGoInSoftKeyboardListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username_input, 8);
        sViewsWithIds.put(R.id.username_suffix, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final com.jalvavo.common.ui.OnGoInSoftKeyboardListener mCallback4;

    public ForgotPasswordEnterusernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordEnterusernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.loginButton.setTag(null);
        this.loginError.setTag(null);
        this.loginProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.usernamePrefix.setTag(null);
        this.usernamePrefixText.setTag(null);
        this.usernameSuffixText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jalvavo.common.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.jalvavo.common.generated.callback.OnGoInSoftKeyboardListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewSettings == variableId) {
            setViewSettings((com.jalvavo.common.ForgotPasswordViewSettings) variable);
        }
        else if (BR.visibility == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalvavo.common.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewSettings(@Nullable com.jalvavo.common.ForgotPasswordViewSettings ViewSettings) {
        this.mViewSettings = ViewSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewSettings);
        super.requestRebind();
    }
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalvavo.common.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        com.jalvavo.common.ForgotPasswordViewSettings viewSettings = mViewSettings;
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.jalvavo.common.ForgotPasswordState> viewModelState = null;
        com.jalvavo.common.ForgotPasswordState viewModelStateGet = null;
        com.jalvavo.common.ui.BindableString viewModelUsernamePrefix = null;
        com.jalvavo.common.ui.BindableString viewModelUsernameSuffix = null;
        java.lang.String viewModelStateErrorMessage = null;
        boolean viewModelStateIsError = false;
        boolean viewModelStateIsInProgress = false;

        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(0, viewModelState);
                    if (viewModelState != null) {
                        viewModelStateGet = viewModelState.get();
                    }
                    if (viewModelStateGet != null) {
                        viewModelStateErrorMessage = viewModelStateGet.getErrorMessage();
                        viewModelStateIsInProgress = viewModelStateGet.isInProgress();
                        viewModelStateIsError = viewModelStateGet.isError();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.usernamePrefix
                        viewModelUsernamePrefix = viewModel.getUsernamePrefix();
                    }
                    updateRegistration(1, viewModelUsernamePrefix);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.usernameSuffix
                        viewModelUsernameSuffix = viewModel.getUsernameSuffix();
                    }
                    updateRegistration(2, viewModelUsernameSuffix);
            }
        }
        if ((dirtyFlags & 0x48L) != 0 && viewSettings != null) {

            com.jalvavo.common.ui.BindingAdaptersKt.setTextResource(this.mboundView1, viewSettings.getPromptStringResource());
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.usernamePrefix, viewSettings.getHasUsernamePrefix());
            this.usernameSuffixText.setInputType(viewSettings.getInputType());
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.loginButton.setOnClickListener(mCallback5);
            com.jalvavo.common.ui.BindingAdaptersKt.setOnGoInSoftKeyboardListener(this.usernameSuffixText, mCallback4);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginError, viewModelStateErrorMessage);
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.loginError, viewModelStateIsError);
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.loginProgress, viewModelStateIsInProgress);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.mboundView0, visibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.bindEditText(this.usernamePrefixText, viewModelUsernamePrefix);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.bindEditText(this.usernameSuffixText, viewModelUsernameSuffix);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitUsername();
        }
    }
    public final void _internalCallbackOnGoInSoftKeyboard(int sourceId ) {
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitUsername();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.usernamePrefix
        flag 2 (0x4L): viewModel.usernameSuffix
        flag 3 (0x8L): viewSettings
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): visibility
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
