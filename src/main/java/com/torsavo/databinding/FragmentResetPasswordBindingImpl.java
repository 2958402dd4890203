/*
 * Implements the reset-password binding: it keeps the views found by mapBindings, pushes the three
 * password strings from the view model's ResetModel into their edit texts, and writes user edits
 * back through three inverse listeners. Each change is recorded as a bit in mDirtyFlags under the
 * object's lock; invalidateAll, setViewmodel and the model's change callbacks set bits and request
 * a rebind. executeBindings then takes and clears the bits and updates only the views whose masks
 * match. Its updateRegistration call keeps the current model observed as local field 0, which
 * routes the model's notifications into onFieldChange.
 */
package com.torsavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; mapBindings places till_password at slot 4 and
     * btn_confirm at slot 5 of the six-slot array read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.till_password, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    /**
     * The root CoordinatorLayout from slot 0, kept so its tag can be cleared; no expression writes
     * to it.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Copies the current text of etConfirmPassword into the model's confirmPassword; if the view
     * model or its model is null the typed text is not stored anywhere. executeBindings attaches
     * it as the text watcher only on a pass that has the 0x20 bit.
     */
    private android.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ctx.viewModel.model.confirmPassword
            //         is ctx.viewModel.model.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // ctx.viewModel.model
            com.torsavo.model.ResetModel viewModelModel = null;
            // ctx.viewModel
            com.torsavo.ui.loginsignup.ResetViewModel viewModel = viewmodel;
            // ctx.viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ctx.viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    // If the model reports this change as BR.confirmPassword,
                    // onChangeViewmodelModel sets 0x10 and the next pass writes the same string
                    // back into the view.
                    viewModelModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the confirm listener, feeding etNewPassword into setNewPassword.
     */
    private android.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ctx.viewModel.model.newPassword
            //         is ctx.viewModel.model.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            // ctx.viewModel.model
            com.torsavo.model.ResetModel viewModelModel = null;
            // ctx.viewModel
            com.torsavo.ui.loginsignup.ResetViewModel viewModel = viewmodel;
            // ctx.viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ctx.viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModel.setNewPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, feeding etOldPassword into setOldPassword.
     */
    private android.databinding.InverseBindingListener etOldPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ctx.viewModel.model.oldPassword
            //         is ctx.viewModel.model.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            // ctx.viewModel.model
            com.torsavo.model.ResetModel viewModelModel = null;
            // ctx.viewModel
            com.torsavo.ui.loginsignup.ResetViewModel viewModel = viewmodel;
            // ctx.viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ctx.viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModel.setOldPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 3 are the old, new and confirm password fields as
        // cast below, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the observed ResetModel, handled as localFieldId 0 in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            );
        // Only the root and the three views that carry expressions have their tags cleared;
        // tillPassword and btnConfirm are left as they are.
        this.etConfirmPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Leaves exactly 0x20 in mDirtyFlags, replacing its all-ones initial value, so the first
        // executeBindings sets all three texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR. Earlier bits are still covered, because
            // 0x20 alone passes every mask tested in executeBindings().
            mDirtyFlags = 0x20L;
        }
        // Asks the base class to run executeBindings; the bit set above is what that pass will
        // see.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by the constructor, means executeBindings has
            // not yet consumed the changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only BR.viewmodel is accepted. Any other id returns false and leaves the state
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.torsavo.ui.loginsignup.ResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.torsavo.ui.loginsignup.ResetViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // 0x2 lies in every mask of executeBindings, so a new view model re-reads its model,
            // re-registers it as local field 0 and rewrites all three texts; the watchers are not
            // reattached because 0x20 stays clear.
            mDirtyFlags |= 0x2L;
        }
        // The same id as checked in setVariable.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        // localFieldId 0 is the slot passed to updateRegistration in executeBindings; returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelModel((com.torsavo.model.ResetModel) _sender, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelModel(com.torsavo.model.ResetModel viewmodelModel, int fieldId) {
        // Field ids map to flags as follows: _all (whole model) -> 0x1, oldPassword -> 0x4,
        // newPassword -> 0x8, confirmPassword -> 0x10. Unknown ids set no flag and return false.
        switch (fieldId) {
            // 0x1 appears in masks 0x33, 0x27 and 0x2b, so all three fields are read and
            // rewritten.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: 0x4 & 0x27 = 0x4, while 0x4 & 0x33 = 0 and 0x4 & 0x2b = 0, so only
            // etOldPassword is rewritten.
            case BR.oldPassword: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x8 matches only mask 0x2b among the field masks, rewriting etNewPassword alone.
            case BR.newPassword: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x10 matches only mask 0x33 among the field masks, rewriting etConfirmPassword
            // alone.
            case BR.confirmPassword: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step, so bits set while this method runs
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel.model.newPassword
        java.lang.String viewmodelModelNewPassword = null;
        // viewmodel.model.oldPassword
        java.lang.String viewmodelModelOldPassword = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.model != null
        boolean viewmodelModelJavaLangObjectNull = false;
        // viewmodel
        com.torsavo.ui.loginsignup.ResetViewModel viewmodel = this.viewmodel;
        // viewmodel.model.confirmPassword
        java.lang.String viewmodelModelConfirmPassword = null;
        // viewmodel.model
        com.torsavo.model.ResetModel viewmodelModel = null;

        // 0x3f is the union of all six flags, so any non-empty set of bits enters here to resolve
        // the model.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // With a null view model the model stays null and so do the three strings, so each
                // edit text whose mask matches is given null text.
                viewmodelModel = viewmodel.getModel();
            }


            // Moves observation to the current model, or drops it when the model is null; the
            // model's later change callbacks then arrive in onFieldChange as local field 0.
            updateRegistration(0, viewmodelModel);


            // 0x33 covers the model, the view model, confirmPassword and the 0x20 bit; the null
            // check is repeated in each block because any block can run without the others.
            if (((dirtyFlags & 0x33L) != 0)) {

                    // read viewmodel.model != null
                    viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {


                    viewmodelModelConfirmPassword = viewmodelModel.getConfirmPassword();
                }
            }
            // 0x27 covers the model, the view model, oldPassword and the 0x20 bit.
            if (((dirtyFlags & 0x27L) != 0)) {

                    // read viewmodel.model != null
                    viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {


                    viewmodelModelOldPassword = viewmodelModel.getOldPassword();
                }
            }
            // 0x2b covers the model, the view model, newPassword and the 0x20 bit.
            if (((dirtyFlags & 0x2bL) != 0)) {

                    // read viewmodel.model != null
                    viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {


                    viewmodelModelNewPassword = viewmodelModel.getNewPassword();
                }
            }
        }
        // Writes use the same masks as the reads above, so a view is written only on a pass where
        // its string was read.
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewmodelModelConfirmPassword);
        }
        // Only invalidateAll sets 0x20, so setViewmodel and model changes never reattach these
        // watchers.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, viewmodelModelNewPassword);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, viewmodelModelOldPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.model.oldPassword
        flag 3 (0x8L): viewmodel.model.newPassword
        flag 4 (0x10L): viewmodel.model.confirmPassword
        flag 5 (0x20L): null
    flag mapping end*/
}
