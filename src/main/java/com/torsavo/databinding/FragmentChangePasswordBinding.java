/*
 * Typed access to the change-password layout: a confirm button, the old, new and confirm password
 * edit texts and a text input layout. It also holds one bindable ResetViewModel variable. The bind
 * and inflate overloads all pass this layout's id to DataBindingUtil, and the shorter ones fill in
 * the default component and a null parent. Setting the model is left abstract, while the getter
 * simply reads the shared field.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.ResetViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etNewPassword;

    @NonNull
    public final TextInputEditText etOldPassword;

    @NonNull
    public final TextInputLayout tillPassword;

    // variables
    @Bindable
    protected ResetViewModel viewmodel;

    /**
     * Fields are assigned once and never change; localFieldCount goes to the base class.
     */
    protected FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            AppCompatButton btnConfirm, TextInputEditText etConfirmPassword, TextInputEditText etNewPassword, TextInputEditText etOldPassword, TextInputLayout tillPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.tillPassword = tillPassword;
    }

    /**
     * Binds to an already inflated view using the default component.
     */
    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangePasswordBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The cast relies on the base class returning a binding for this layout.
        return (FragmentChangePasswordBinding) bind(component, root, R.layout.fragment_change_password);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false, so the caller must attach the returned root.
        return DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, R.layout.fragment_change_password, null, false, component);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Most general inflate; the other overloads reach DataBindingUtil through here or the
        // variant above.
        return DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }

    @Nullable
    public ResetViewModel getViewmodel() {
        return viewmodel;
    }

    /**
     * Abstract, so each concrete subclass decides how a new model is stored and applied.
     */
    public abstract void setViewmodel(@Nullable ResetViewModel viewmodel);}
