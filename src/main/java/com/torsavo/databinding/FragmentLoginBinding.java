/*
 * Declares the typed handle for the fragment_login layout: six non-null view references fixed at
 * construction and a bindable LoginViewModel slot. The implementing class supplies setViewModel
 * and the binding work. Callers get instances through the static inflate and bind methods, which
 * route through DataBindingUtil with R.layout.fragment_login and fall back to the default
 * DataBindingComponent when none is given.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.LoginViewModel;

/**
 * Typed access to the views of fragment_login, plus the LoginViewModel it binds to.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final CheckBox cbRemember;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextView tvCreateNewAccount;

    @NonNull
    public final TextView tvForgotPassword;

    // variables
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Each view is assigned once here and the fields are final, so the view references cannot
     * change after construction. localFieldCount goes straight to ViewDataBinding as the number of
     * observable slots the implementation watches.
     */
    protected FragmentLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   AppCompatButton btnLogin, CheckBox cbRemember, TextInputEditText etEmail,
                                   TextInputEditText etPassword, TextView tvCreateNewAccount, TextView tvForgotPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.cbRemember = cbRemember;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tvCreateNewAccount = tvCreateNewAccount;
        this.tvForgotPassword = tvForgotPassword;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call; the implementation
        // writes mViewModel directly.
        return mViewModel;
    }

    /**
     * Abstract so the implementation can mark the view model dirty and request a rebind along with
     * storing it.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated
        // view is added to root; with false, root only supplies layout parameters.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to build for view; the cast
        // assumes view was inflated from fragment_login.
        return (FragmentLoginBinding) bind(bindingComponent, view, R.layout.fragment_login);
    }
}
