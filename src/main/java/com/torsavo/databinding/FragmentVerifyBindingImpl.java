/*
 * Keeps the verification-code field and the otp of the viewmodel's model in step in both
 * directions. Setting the viewmodel, or a change reported by the observed VerifyModel, sets a
 * dirty bit and schedules executeBindings. That pass re-reads viewmodel.model, moves the observer
 * onto it through slot 0 and writes the otp into the field. In the other direction, the inverse
 * listener copies each edit of the field into the model through setOtp; it is attached only on a
 * full rebind.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Binds the verification layout to a VerifyViewModel: the code two-way into VerifyModel.
 * Dirty bits: 0x1 model, 0x2 viewmodel, 0x4 otp, 0x8 full rebind.
 */
public class FragmentVerifyBindingImpl extends FragmentVerifyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take the slots after the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the code field, which is found by its binding tag; the button and the resend
        // text follow in slots 2 and 3, making four slots with the root at 0.
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.tv_resend, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etVerificationCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each edit of the field: it reads the current text and stores it as the model's
        // otp. With no viewmodel, or with a viewmodel whose model is null, the edit is stored
        // nowhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.otp
            //         is viewmodel.model.setOtp((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            com.torsavo.ui.loginsignup.VerifyViewModel viewmodel = FragmentVerifyBindingImpl.this.mViewmodel;
            com.torsavo.model.VerifyModel viewmodelModel = null;

            if (viewmodel != null) {
                viewmodelModel = viewmodel.getModel();
                if (viewmodelModel != null) {
                    viewmodelModel.setOtp(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentVerifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 is viewmodel.model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.etVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, in which the 0x8 bit both fills the field and attaches the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewmodel((com.torsavo.ui.loginsignup.VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.torsavo.ui.loginsignup.VerifyViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Marks only the viewmodel bit. The next pass re-reads the model and the text, but
            // because 0x8 is not set it does not attach the text watcher again.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding learn that the viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the viewmodel's model; changes reported for
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelModel((com.torsavo.model.VerifyModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model notification into a dirty bit: a whole-object change sets 0x1 and an otp
     * change sets 0x4. Returning true lets the base class schedule a pass. Changes to any other
     * property return false and cause no rebind.
     */
    private boolean onChangeViewmodelModel(com.torsavo.model.VerifyModel viewmodelModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // otp
        else if (fieldId == BR.otp) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Takes one snapshot of the viewmodel, so the whole pass works on a single instance.
        com.torsavo.ui.loginsignup.VerifyViewModel viewmodel = this.mViewmodel;
        com.torsavo.model.VerifyModel viewmodelModel = null;
        java.lang.String viewmodelModelOtp = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.model
                    viewmodelModel = viewmodel.getModel();
                }
                // Moves the slot-0 observer to the current model and drops any earlier one. With a
                // null viewmodel or a null model the slot ends up unregistered, so edits to a
                // replaced model no longer reach this binding.
                updateRegistration(0, viewmodelModel);

                if ((dirtyFlags & 0xfL) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.otp
                            viewmodelModelOtp = viewmodelModel.getOtp();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Writes the otp on any of the four bits, or writes null when the viewmodel or model
            // is missing. Example: setViewmodel makes the flags 0x2, and 0x2 & 0xf is 2, so the
            // field shows the new model's otp.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewmodelModelOtp);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only on a full rebind (0x8), so it is attached once per
            // invalidateAll rather than on every change; its only callback is the inverse
            // listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
        }
    }
}
