package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.VerifyViewModel;

/**
 * Public binding type for the verification layout. It exposes the confirm button, the code input
 * and the resend text to the fragment that uses it.
 */
public abstract class FragmentVerifyBinding extends ViewDataBinding {
  
    // variables
    @Bindable
    protected VerifyViewModel mViewmodel;
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnConfirm;
    @NonNull
    public final android.support.design.widget.TextInputEditText etVerificationCode;
    @NonNull
    public final TextView tvResend;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The three views are
     * assigned once and never change for this binding.
     */
    protected FragmentVerifyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatButton btnConfirm
        , android.support.design.widget.TextInputEditText etVerificationCode
        , TextView tvResend
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etVerificationCode = etVerificationCode;
        this.tvResend = tvResend;
    }
    //getters and setter
    public abstract void setViewmodel(@Nullable VerifyViewModel viewmodel);
    @Nullable
    public VerifyViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * This versions uses android.databinding.DataBindingUtil.getDefaultComponent()
     *@param inflater The LayoutInflater used to inflate the View.
     * @param root The root view to which the new View will be added as a child (or null
     * for no parent view).
     * @param attachToRoot <code>true</code> if the inflated view should be attached to the
     *              <code>root</code> ViewGroup, or <code>false</code> if it should not.
     * @return The new View instance.
     */
    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Valid only if R.layout.fragment_verify is bound to a subclass of this type.
        return android.databinding.DataBindingUtil.<FragmentVerifyBinding>inflate(inflater, R.layout.fragment_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return android.databinding.DataBindingUtil.<FragmentVerifyBinding>inflate(inflater, R.layout.fragment_verify, null, false, bindingComponent);
    }
    public static FragmentVerifyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of R.layout.fragment_verify instead of inflating a new one.
        return (FragmentVerifyBinding)bind(bindingComponent, view, R.layout.fragment_verify);
    }
}
