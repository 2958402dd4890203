package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torsavo.R;
import com.torsavo.ui.setting.WebViewModel;

/**
 * Public binding type for the layout that holds a single WebView, wvLinks, driven by a
 * WebViewModel.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  
    // variables
    @Bindable
    protected WebViewModel mViewmodel;
    // views
    @NonNull
    public final WebView wvLinks;

    /**
     * localFieldCount is the number of observable slots the concrete subclass tracks.
     */
    protected FragmentWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView wvLinks
        ) {
        super(bindingComponent, root, localFieldCount);
        this.wvLinks = wvLinks;
    }
    //getters and setter
    public abstract void setViewmodel(@Nullable WebViewModel viewmodel);
    @Nullable
    public WebViewModel getViewmodel() {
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
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Valid only if R.layout.fragment_web is bound to a subclass of this type.
        return android.databinding.DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so root layout parameters from the XML are not applied.
        return android.databinding.DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, null, false, bindingComponent);
    }
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWebBinding)bind(bindingComponent, view, R.layout.fragment_web);
    }
}
