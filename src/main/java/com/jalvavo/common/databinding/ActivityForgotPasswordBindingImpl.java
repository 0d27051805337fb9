package com.jalvavo.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvavo.common.BR;
import com.jalvavo.common.R;

/**
 * Binds the password reset screen: the phase in the view model's state picks which step (username,
 * confirmation or success) shows.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"forgot_password_enterusername", "forgot_password_enterconfirmation"},
            new int[] {1, 2},
            new int[] {R.layout.forgot_password_enterusername, R.layout.forgot_password_enterconfirmation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.go_to_login_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalvavo.common.databinding.ForgotPasswordEnterconfirmationBinding) bindings[2]
            , (com.jalvavo.common.databinding.ForgotPasswordEnterusernameBinding) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        enterUsername.invalidateAll();
        enterConfirmation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return enterUsername.hasPendingBindings() || enterConfirmation.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalvavo.common.ForgotPasswordViewModel) variable);
        }
        else if (BR.viewSettings == variableId) {
            setViewSettings((com.jalvavo.common.ForgotPasswordViewSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalvavo.common.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setViewSettings(@Nullable com.jalvavo.common.ForgotPasswordViewSettings ViewSettings) {
        this.mViewSettings = ViewSettings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewSettings);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        enterUsername.setLifecycleOwner(lifecycleOwner);
        enterConfirmation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;
        com.jalvavo.common.ForgotPasswordViewSettings viewSettings = mViewSettings;
        androidx.databinding.ObservableField<com.jalvavo.common.ForgotPasswordState> viewModelState = null;
        com.jalvavo.common.ForgotPasswordState viewModelStateGet = null;
        boolean usernamePhase = false;
        boolean confirmationPhase = false;
        boolean successPhase = false;

        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
                if (viewModelStateGet != null) {
                    usernamePhase = viewModelStateGet.isEnterUsernamePhase();
                    confirmationPhase = viewModelStateGet.isEnterConfirmation();
                    successPhase = viewModelStateGet.isSuccessPhase();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.enterConfirmation.setViewModel(viewModel);
            this.enterUsername.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.enterConfirmation.setViewSettings(viewSettings);
            this.enterUsername.setViewSettings(viewSettings);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.enterUsername.setVisibility(usernamePhase);
            this.enterConfirmation.setVisibility(confirmationPhase);
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.successView, successPhase);
        }
        executeBindingsOn(enterUsername);
        executeBindingsOn(enterConfirmation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewSettings
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
