/*
 * Connects the views of a forgot-password confirmation screen to a ForgotPasswordViewModel and a
 * visibility flag, and stores a view settings object. The setters and the observable-field
 * callbacks record each change as a bit in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits under the lock, re-reads only the view-model properties behind the
 * set bits, re-registers observers on them and pushes the values into the views. The two buttons
 * and the keyboard "go" action call back through the _internalCallback methods, which forward to
 * the view model when one is set.
 */
package com.jalvavo.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvavo.common.BR;
import com.jalvavo.common.R;

/**
 * The class implements both callback listener interfaces so that the listener objects built in the
 * constructor can forward events to this instance, tagged with a source id.
 */
public class ForgotPasswordEnterconfirmationBindingImpl extends ForgotPasswordEnterconfirmationBinding implements com.jalvavo.common.generated.callback.OnClickListener.Listener, com.jalvavo.common.generated.callback.OnGoInSoftKeyboardListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids put in this map are for views that have no binding expressions, giving them
        // fixed slots 10, 11 and 12 so that mapBindings still collects them into the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirmationCodeMessage, 10);
        sViewsWithIds.put(R.id.password, 11);
        sViewsWithIds.put(R.id.button_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final com.jalvavo.common.ui.OnGoInSoftKeyboardListener mCallback1;

    public ForgotPasswordEnterconfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12: tagged views fill 0 to 9 and the
        // id-mapped views above fill 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordEnterconfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields. It matches ids 0 to 6 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // The tags on bound views only served to place them in the bindings array, so each one is
        // cleared once it has been found.
        this.actionButton.setTag(null);
        this.cancelAction.setTag(null);
        this.confirmPassword.setTag(null);
        this.confirmPasswordText.setTag(null);
        this.confirmationInput.setTag(null);
        this.loginError.setTag(null);
        this.loginProgress.setTag(null);
        // Slots 0 and 2 have no public field in the parent, so the root layout and the code input
        // are kept privately here. The root is needed for visibility and the code input for text
        // binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalvavo.common.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalvavo.common.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalvavo.common.generated.callback.OnGoInSoftKeyboardListener(this, 1);
        // Marks everything dirty and schedules the first bind, which is also the pass that
        // installs the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced. Bit 0x400 is
                // part of every mask tested in executeBindings (0x67f, 0x601 through 0x640,
                // 0x500), so the next pass refreshes every view anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due. Because the field starts as all ones, a new
            // binding reports pending work until its first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for variable ids this layout does not declare, and leaves state
        // untouched in that case.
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

    /**
     * Only the value is stored: no dirty bit is set and no rebind is requested, because
     * executeBindings never reads mViewSettings.
     */
    public void setViewSettings(@Nullable com.jalvavo.common.ForgotPasswordViewSettings ViewSettings) {
        this.mViewSettings = ViewSettings;
    }
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x100 feeds only the 0x500 check, which shows or hides the root layout.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalvavo.common.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every view-model mask, so a new view model causes all seven
            // properties to be re-read and moves the observer registrations to its fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // sets the matching bit from the flag mapping below. Ids outside 0 to 6 return false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((com.jalvavo.common.ui.BindableString) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPasswordError((com.jalvavo.common.ui.BindableString) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.databinding.ObservableField<com.jalvavo.common.ForgotPasswordState>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((com.jalvavo.common.ui.BindableString) object, fieldId);
            case 4 :
                return onChangeViewModelCanSubmitPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((com.jalvavo.common.ui.BindableString) object, fieldId);
            case 6 :
                return onChangeViewModelCodeError((com.jalvavo.common.ui.BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(com.jalvavo.common.ui.BindableString ViewModelConfirmPassword, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. A change event naming a
        // specific property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordError(com.jalvavo.common.ui.BindableString ViewModelConfirmPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.jalvavo.common.ForgotPasswordState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(com.jalvavo.common.ui.BindableString ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmitPassword(androidx.databinding.ObservableBoolean ViewModelCanSubmitPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.jalvavo.common.ui.BindableString ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeError(com.jalvavo.common.ui.BindableString ViewModelCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means that bits set by another thread
        // during this pass stay in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateErrorMessage = null;
        boolean viewModelStateIsError = false;
        boolean visibility = mVisibility;
        com.jalvavo.common.ui.BindableString viewModelConfirmPassword = null;
        com.jalvavo.common.ui.BindableString viewModelConfirmPasswordError = null;
        boolean viewModelStateIsInProgress = false;
        com.jalvavo.common.ui.BindableString viewModelCodeError = null;
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;
        boolean viewModelCanSubmitPasswordGet = false;
        com.jalvavo.common.ForgotPasswordState viewModelStateGet = null;
        androidx.databinding.ObservableField<com.jalvavo.common.ForgotPasswordState> viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelCanSubmitPassword = null;
        com.jalvavo.common.ui.BindableString viewModelPassword = null;
        com.jalvavo.common.ui.BindableString viewModelCode = null;

        // 0x67f covers bits 0 to 6 plus 0x200 and 0x400, which are all the cases that need reads
        // from the view model. A visibility-only change (0x100) skips this block entirely.
        if ((dirtyFlags & 0x67fL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Passing null here unregisters any observer previously held in slot 0. A
                    // non-null value gets an observer, so its later changes arrive in
                    // onFieldChange with id 0.
                    updateRegistration(0, viewModelConfirmPassword);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordError
                        viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
                    }
                    updateRegistration(1, viewModelConfirmPasswordError);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(2, viewModelState);


                    // With no view model or no state value, the error message stays null and both
                    // flags stay false, so the error text and the progress bar end up hidden.
                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }


                    if (viewModelStateGet != null) {
                        // read viewModel.state.get().errorMessage
                        viewModelStateErrorMessage = viewModelStateGet.getErrorMessage();
                        // read viewModel.state.get().isInProgress()
                        viewModelStateIsInProgress = viewModelStateGet.isInProgress();
                        // read viewModel.state.get().isError()
                        viewModelStateIsError = viewModelStateGet.isError();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(3, viewModelCode);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmitPassword
                        viewModelCanSubmitPassword = viewModel.getCanSubmitPassword();
                    }
                    updateRegistration(4, viewModelCanSubmitPassword);


                    // If canSubmitPassword is missing, the value stays false and the action button
                    // is left disabled.
                    if (viewModelCanSubmitPassword != null) {
                        // read viewModel.canSubmitPassword.get()
                        viewModelCanSubmitPasswordGet = viewModelCanSubmitPassword.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(5, viewModelPassword);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeError
                        viewModelCodeError = viewModel.getCodeError();
                    }
                    updateRegistration(6, viewModelCodeError);
            }
        }
        // Each view is written only when one of its bits is set. For example, a change to bit 0x10
        // alone gives dirtyFlags 0x10, so only the action button's enabled state is touched.
        if ((dirtyFlags & 0x610L) != 0) {

            this.actionButton.setEnabled(viewModelCanSubmitPasswordGet);
        }
        // Listeners are installed only on a full invalidation. A view-model swap (0x200) does not
        // reinstall them, because they read mViewModel at call time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
            this.cancelAction.setOnClickListener(mCallback2);
            com.jalvavo.common.ui.BindingAdaptersKt.setOnGoInSoftKeyboardListener(this.confirmPasswordText, mCallback1);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.showError(this.confirmPassword, viewModelConfirmPasswordError);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.bindEditText(this.confirmPasswordText, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.showError(this.confirmationInput, viewModelCodeError);
        }
        // State bit 0x4 drives three views together: the error text, its visibility, and the
        // progress bar's visibility.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginError, viewModelStateErrorMessage);
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.loginError, viewModelStateIsError);
            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.loginProgress, viewModelStateIsInProgress);
        }
        // The root is shown or hidden when the visibility flag changes or on a full invalidation,
        // but not when the view model changes.
        if ((dirtyFlags & 0x500L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.showHide(this.mboundView0, visibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.bindEditText(this.mboundView2, viewModelCode);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.jalvavo.common.ui.BindingAdaptersKt.bindEditText(this.passwordText, viewModelPassword);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;



        // Source 2 (cancel button) returns to the code step, and source 3 (action button) submits
        // the code. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBackToCode();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitConfirmationCode();
                }
                break;
            }
        }
    }
    /**
     * The keyboard "go" action on the confirm-password field runs the same submitConfirmationCode
     * as the action button. The sourceId is not checked because id 1 is the only listener of this
     * kind.
     */
    public final void _internalCallbackOnGoInSoftKeyboard(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalvavo.common.ForgotPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submitConfirmationCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.confirmPasswordError
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel.canSubmitPassword
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel.codeError
        flag 8 (0x100L): visibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
