/*
 * Typed access to the views of the login and sign-up activity layout: a frame container, a
 * guideline and a logo image. Every bind and inflate overload ends in a call to DataBindingUtil
 * with this layout's id. The shorter overloads fill in the default binding component and a null
 * parent.
 */
package com.torsavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsavo.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginSignUpBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView llLogo;



    /**
     * The view fields are assigned once here and never change. localFieldCount is passed on to the
     * base class.
     */
    protected ActivityLoginSignUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         FrameLayout container, Guideline guideline5, ImageView llLogo) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.guideline5 = guideline5;
        this.llLogo = llLogo;
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one.
     */
    @NonNull
    public static ActivityLoginSignUpBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginSignUpBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The cast relies on the base class returning a binding of this layout's type.
        return (ActivityLoginSignUpBinding) bind(component, root, R.layout.activity_login_sign_up);
    }

    @NonNull
    public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and attachToRoot false, the returned root is detached and the caller must
     * place it, for example with setContentView.
     */
    @NonNull
    public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityLoginSignUpBinding>inflate(inflater, R.layout.activity_login_sign_up, null, false, component);
    }

    @NonNull
    public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Most general form; all other inflate overloads delegate here or to the variant above.
     */
    @NonNull
    public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityLoginSignUpBinding>inflate(inflater, R.layout.activity_login_sign_up, root, attachToRoot, component);
    }}
