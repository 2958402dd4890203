package com.torsavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavo.R;

/**
 * Binding type for the loader layout. It declares no variables and no views, so callers only use
 * the root.
 */
public abstract class LayoutLoaderBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed straight through; the subclass passes 0.
     */
    protected LayoutLoaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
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
    public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Valid only if R.layout.layout_loader is bound to a subclass of this type.
        return android.databinding.DataBindingUtil.<LayoutLoaderBinding>inflate(inflater, R.layout.layout_loader, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so it must be attached by the caller.
        return android.databinding.DataBindingUtil.<LayoutLoaderBinding>inflate(inflater, R.layout.layout_loader, null, false, bindingComponent);
    }
    public static LayoutLoaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLoaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of R.layout.layout_loader.
        return (LayoutLoaderBinding)bind(bindingComponent, view, R.layout.layout_loader);
    }
}
