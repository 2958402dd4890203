/*
 * Typed access to the forgot-password layout: confirm and send-verification buttons, email and
 * verification-code edit texts, and the layout that wraps the code entry. It also holds one
 * bindable ForgotViewModel variable. Every bind and inflate overload passes this layout's id to
 * DataBindingUtil, and the shorter ones fill in the default component and a null parent. Setting
 * the model is abstract, while the getter reads the shared field.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.ForgotViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentForgotBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatButton btnSendVerification;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etVerificationCode;

    @NonNull
    public final LinearLayout layoutVerificationCode;

    // variables
    @Bindable
    protected ForgotViewModel viewmodel;

    /**
     * The views are assigned once; localFieldCount is forwarded to the base class.
     */
    protected FragmentForgotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    AppCompatButton btnConfirm, AppCompatButton btnSendVerification, TextInputEditText etEmail, TextInputEditText etVerificationCode, LinearLayout layoutVerificationCode) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSendVerification = btnSendVerification;
        this.etEmail = etEmail;
        this.etVerificationCode = etVerificationCode;
        this.layoutVerificationCode = layoutVerificationCode;
    }

    /**
     * Binds to an existing view with the default component.
     */
    @NonNull
    public static FragmentForgotBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForgotBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The cast relies on the base class returning a binding for this layout.
        return (FragmentForgotBinding) bind(component, root, R.layout.fragment_forgot);
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is left detached; the caller places it in the view hierarchy.
        return DataBindingUtil.<FragmentForgotBinding>inflate(inflater, R.layout.fragment_forgot, null, false, component);
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Most general form; the other inflate overloads end here or in the variant above.
        return DataBindingUtil.<FragmentForgotBinding>inflate(inflater, R.layout.fragment_forgot, root, attachToRoot, component);
    }

    @Nullable
    public ForgotViewModel getViewmodel() {
        return viewmodel;
    }

    /**
     * Abstract, so storing the model and requesting a rebind belong to the concrete binding.
     */
    public abstract void setViewmodel(@Nullable ForgotViewModel viewmodel);}
