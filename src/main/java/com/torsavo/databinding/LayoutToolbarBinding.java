/*
 * Declares the toolbar binding type and the static ways to obtain one. bind attaches to a view
 * already inflated from layout_toolbar, and inflate creates the views from that layout. The
 * overloads without a component pass DataBindingUtil's default component. Through the protected
 * constructor, the concrete binding class fills the public toolbar field.
 */
package com.torsavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavo.R;

/**
 * Typed access to the toolbar of layout_toolbar, which activity_dashboard includes.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observable slots the subclass watches; the toolbar passed
     * here is kept as the public field.
     */
    protected LayoutToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutToolbarBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The cast relies on the view having been inflated from layout_toolbar, whose layout id
        // selects the binding class.
        return (LayoutToolbarBinding) bind(component, root, R.layout.layout_toolbar);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and does not attach, so the caller places the returned root itself.
        return DataBindingUtil.<LayoutToolbarBinding>inflate(inflater, R.layout.layout_toolbar, null, false, component);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated views are added to root as part of the call.
        return DataBindingUtil.<LayoutToolbarBinding>inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }
}
