/*
 * The three password fields follow the ResetModel that the viewmodel variable exposes, and the
 * user's typing flows back to that model through three inverse listeners. setViewmodel,
 * invalidateAll and the model's own property notifications, reaching onFieldChange through slot 0,
 * each OR bits into mDirtyFlags and lead to executeBindings. That pass takes the flags under the
 * lock, re-registers whichever model the viewmodel now returns, reads only the properties whose
 * masks match, and pushes them into the fields. Text watchers are attached only when the
 * full-rebind bit is set.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Binds the change-password layout to a ResetViewModel: the three passwords two-way into ResetModel.
 * Dirty bits: 0x1 model, 0x2 viewmodel, 0x4 oldPassword, 0x8 newPassword, 0x10 confirmPassword, 0x20 full rebind.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take the slots after the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions, so they take slots 4 and 5, after the root
        // in slot 0 and the three edit fields in slots 1 to 3.
        sViewsWithIds.put(R.id.till_password, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etOldPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etOldPassword's text changes and copies the text into the model. If either the
        // viewmodel or its model is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.oldPassword
            //         is viewmodel.model.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.ResetViewModel viewmodel = FragmentChangePasswordBindingImpl.this.viewmodel;
            com.torsavo.model.ResetModel viewmodelModel = null;

            if (viewmodel != null) {
                viewmodelModel = viewmodel.getModel();
                if (viewmodelModel != null) {
                    viewmodelModel.setOldPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path as the old-password listener, writing into setNewPassword.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.newPassword
            //         is viewmodel.model.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.ResetViewModel viewmodel = FragmentChangePasswordBindingImpl.this.viewmodel;
            com.torsavo.model.ResetModel viewmodelModel = null;

            if (viewmodel != null) {
                viewmodelModel = viewmodel.getModel();
                if (viewmodelModel != null) {
                    viewmodelModel.setNewPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path again, writing into setConfirmPassword.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.confirmPassword
            //         is viewmodel.model.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.ResetViewModel viewmodel = FragmentChangePasswordBindingImpl.this.viewmodel;
            com.torsavo.model.ResetModel viewmodelModel = null;

            if (viewmodel != null) {
                viewmodelModel = viewmodel.getModel();
                if (viewmodelModel != null) {
                    viewmodelModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentChangePasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the three edit fields and the two views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 is viewmodel.model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            );
        // Clearing the layout's binding tags frees the view tags. setRootTag then attaches this
        // binding to the root.
        this.etConfirmPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial full rebind fills all three fields and attaches the watchers on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than ORed. 0x20 alone is enough because it is
                // part of every mask executeBindings tests.
                mDirtyFlags = 0x20L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.torsavo.ui.loginsignup.ResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.torsavo.ui.loginsignup.ResetViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            // The bit is ORed in so that bits already pending survive. 0x2 is in all three
            // property masks (0x27, 0x2b and 0x33), so a new viewmodel refreshes every field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's viewmodel property, for example an enclosing
        // binding, before the rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that executeBindings registers the model in, so it is the only slot
        // that reports changes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelModel((com.torsavo.model.ResetModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelModel(com.torsavo.model.ResetModel viewmodelModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in every mask, so a whole-object notification refreshes all three
                    // fields. Returning true makes the base binding request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // oldPassword
        else if (fieldId == BR.oldPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // newPassword
        else if (fieldId == BR.newPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // confirmPassword
        else if (fieldId == BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavo.ui.loginsignup.ResetViewModel viewmodel = this.viewmodel;
        com.torsavo.model.ResetModel viewmodelModel = null;
        java.lang.String viewmodelModelOldPassword = null;
        java.lang.String viewmodelModelNewPassword = null;
        java.lang.String viewmodelModelConfirmPassword = null;

        // 0x3f is the OR of all six bits, so any pending change re-reads the model.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.model
                    viewmodelModel = viewmodel.getModel();
                }
                // Moves the slot-0 listener to the model read now, or removes it when that model
                // is null. From then on, only the current model's notifications reach
                // onFieldChange.
                updateRegistration(0, viewmodelModel);

                // 0x27 is 0x20|0x4|0x2|0x1. For example, when only newPassword notifies, the flags
                // are 0x8: 0x8 & 0x27 and 0x8 & 0x33 are both 0, so the old and confirm fields are
                // neither read nor set, while 0x8 & 0x2b is 0x8, so only etNewPassword updates.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.oldPassword
                            viewmodelModelOldPassword = viewmodelModel.getOldPassword();
                        }
                }
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.newPassword
                            viewmodelModelNewPassword = viewmodelModel.getNewPassword();
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.confirmPassword
                            viewmodelModelConfirmPassword = viewmodelModel.getConfirmPassword();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {

            // When the viewmodel or the model is null, the field gets null text. The adapter
            // leaves a field untouched if its text already matches, so a value that came from the
            // user's own typing does not reset the cursor or loop back through the watcher.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, viewmodelModelOldPassword);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, viewmodelModelNewPassword);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewmodelModelConfirmPassword);
        }
        // Watchers are attached only on a full rebind. On any later invalidateAll, the adapter
        // replaces the watcher it added before rather than adding a second one.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
        }
    }
}
