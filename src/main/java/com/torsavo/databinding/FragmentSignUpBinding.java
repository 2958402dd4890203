/*
 * Declares the typed handle for fragment_sign_up: sixteen final view references fixed in the
 * constructor and two bindable variables, the SignUpViewModel held in viewmodel and the isVisible
 * flag. Both setters are abstract, which leaves storage, dirty marking and rebinding to the
 * implementing class. getViewModel is the only getter, and isVisible has no accessor here. The
 * static inflate and bind methods go through DataBindingUtil with R.layout.fragment_sign_up and
 * use the default DataBindingComponent when none is passed.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.SignUpViewModel;

/**
 * Typed access to the views of fragment_sign_up, plus its variables: the SignUpViewModel
 * (viewModel) and isVisible.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cbTerm;

    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLanguage;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final RelativeLayout rlTermsAndCondition;

    @NonNull
    public final TextView tvTerm;

    @NonNull
    public final TextView tvWelcome;

    // variables
    @Bindable
    protected SignUpViewModel viewmodel;

    /**
     * Starts as false until setIsVisible is called; nothing in this class reads it.
     */
    @Bindable
    protected boolean isVisible;

    /**
     * View arguments come in field order; the six TextInputEditText ones share a type, so a swap
     * would compile and bind the wrong fields.
     */
    protected FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    Button btnRegister, CheckBox cbTerm, TextInputEditText etConfirmPassword,
                                    TextInputEditText etEmail, TextInputEditText etFirstName, TextInputEditText etLanguage,
                                    TextInputEditText etLastName, TextInputEditText etPassword, Guideline guideline,
                                    Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline6,
                                    RelativeLayout rlTermsAndCondition, TextView tvTerm, TextView tvWelcome) {
        // localFieldCount passes through as the number of observable slots the implementation
        // watches.
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.cbTerm = cbTerm;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLanguage = etLanguage;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline6 = guideline6;
        this.rlTermsAndCondition = rlTermsAndCondition;
        this.tvTerm = tvTerm;
        this.tvWelcome = tvWelcome;
    }

    @Nullable
    public SignUpViewModel getViewModel() {
        // The field is named viewmodel while the accessor is getViewModel; it returns whatever the
        // implementing setViewModel stored, or null.
        return viewmodel;
    }

    /**
     * Abstract so the implementation can set its dirty bit and request a rebind along with storing
     * the value.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    /**
     * Takes a primitive, so there is no null case; before any call the field holds false.
     */
    public abstract void setIsVisible(boolean isVisible);

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated
        // view is added to root.
        return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, null, false, bindingComponent);
    }

    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from fragment_sign_up, whose layout id selects the
        // binding built for it.
        return (FragmentSignUpBinding) bind(bindingComponent, view, R.layout.fragment_sign_up);
    }
}
