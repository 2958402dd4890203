/*
 * Exposes the views of the fragment_reset_password layout, namely the three password inputs, their
 * TextInputLayout and the confirm button, together with a bindable ResetViewModel. Instances come
 * from the static inflate and bind factories, which call DataBindingUtil.inflate or the inherited
 * bind with R.layout.fragment_reset_password; the overloads without a component use the default
 * one. The concrete subclass implements setViewmodel and keeps the inputs and the view model's
 * model in step.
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

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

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

    /**
     * Read by the subclass when it evaluates bindings and by its inverse listeners when text
     * changes; null until setViewmodel stores one.
     */
    @Bindable
    protected ResetViewModel viewmodel;

    protected FragmentResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int
        _localFieldCount, AppCompatButton btnConfirm, TextInputEditText etConfirmPassword,
                                           TextInputEditText etNewPassword, TextInputEditText etOldPassword,
                                           TextInputLayout tillPassword) {
        // The subclass passes the views in this order: button, confirm, new and old password, then
        // the layout; swapping two TextInputEditText arguments would still compile but would bind
        // the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.tillPassword = tillPassword;
    }

    @Nullable
    public ResetViewModel getViewmodel() {
        return viewmodel;
    }

    public abstract void setViewmodel(@Nullable ResetViewModel viewmodel);

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot false leaves adding the returned root view to root up to the caller.
        return DataBindingUtil.<FragmentResetPasswordBinding>inflate(inflater, R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentResetPasswordBinding>inflate(inflater, R.layout.fragment_reset_password, null, false, bindingComponent);
    }

    public static FragmentResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_reset_password; the returned
        // binding is the one the library associates with that view.
        return (FragmentResetPasswordBinding)bind(bindingComponent, view, R.layout.fragment_reset_password);
    }
}
