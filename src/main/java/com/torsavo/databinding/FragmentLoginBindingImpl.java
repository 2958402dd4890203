/*
 * Keeps the email and password fields of fragment_login in step with viewModel.model in both
 * directions. Writes from the model happen in executeBindings, which takes and clears mDirtyFlags
 * under the lock, re-registers the model in observable slot 0, and pushes only the text whose
 * flags are set. User edits flow back through two InverseBindingListeners that copy the field text
 * into the model's setters. setViewModel and onFieldChange only set flag bits and request a
 * rebind, so several changes before the next pass collapse into one pass.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Binds the login layout to a LoginViewModel: email and password two-way into LoginModel.
 * Dirty bits: 0x1 model, 0x2 viewModel, 0x4 email, 0x8 password, 0x10 full rebind.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take the slots after the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] casts in the private constructor; slot 0 is
        // the root ScrollView and slots 1 and 2 are etEmail and etPassword.
        sViewsWithIds.put(R.id.cb_remember, 3);
        sViewsWithIds.put(R.id.tv_forgot_password, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_create_new_account, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.email
            //         is viewModel.model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            com.torsavo.model.LoginModel viewModelModel = null;

            // If the view model or its model is null, the typed text is not stored anywhere and
            // nothing is kept for later.
            if (viewModel != null) {
                viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    viewModelModel.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the email listener, writing through setPassword; it only runs after
     * executeBindings has attached it to etPassword on a full rebind.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.password
            //         is viewModel.model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            com.torsavo.model.LoginModel viewModelModel = null;

            if (viewModel != null) {
                viewModelModel = viewModel.getModel();
                if (viewModelModel != null) {
                    viewModelModel.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 7-element array: slot 0 for the root, 1 and 2 for the
     * edit texts, and 3 to 6 from sViewsWithIds.
     */
    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 is viewModel.model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties root to this binding, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills both fields and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is inside both the 0x17 and the 0x1b mask, so it
                // alone triggers every read and write and the watcher setup, which makes the other
                // bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward, since mDirtyFlags starts at -1, until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller the variable is not part of
        // this layout. A value of the wrong type for viewModel throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.torsavo.ui.loginsignup.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torsavo.ui.loginsignup.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model re-reads model, email and password.
            mDirtyFlags |= 0x2L;
        }
        // Reports BR.viewModel to observers of this binding before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed slot; it holds the model registered by
            // updateRegistration(0, ...) in executeBindings.
            case 0 :
                return onChangeViewModelModel((com.torsavo.model.LoginModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property change to one dirty bit and returns true so the caller rebinds.
     * Unknown fields return false and are ignored. BR._all maps to 0x1, which both masks include.
     * Example: BR.password sets 0x8; then 0x8 & 0x17 is 0 while 0x8 & 0x1b is 8, so only
     * etPassword is rewritten.
     */
    private boolean onChangeViewModelModel(com.torsavo.model.LoginModel viewModelModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // email
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // password
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavo.ui.loginsignup.LoginViewModel viewModel = this.mViewModel;
        com.torsavo.model.LoginModel viewModelModel = null;
        java.lang.String viewModelModelEmail = null;
        java.lang.String viewModelModelPassword = null;

        // 0x1f covers every bit, so any dirty state re-reads viewModel.model.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }
                // Points slot 0 at the current model on every pass, so after a view model swap,
                // the old model no longer occupies the slot.
                updateRegistration(0, viewModelModel);

                // 0x17 is model, viewModel, email and full rebind. 0x8 is left out, so a password
                // change does not rewrite the email field.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.email
                            viewModelModelEmail = viewModelModel.getEmail();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.password
                            viewModelModelPassword = viewModelModel.getPassword();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            // viewModelModelEmail stays null when viewModel or its model is null, and that null is
            // passed on as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelModelEmail);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelModelPassword);
        }
        // Watchers are attached only on a full rebind. The listeners read mViewModel when they
        // fire, so they need no re-attachment when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
}
