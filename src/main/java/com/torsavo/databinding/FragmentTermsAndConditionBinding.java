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
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.TermsAndConditionViewModel;

/**
 * Public binding type for the terms-and-conditions layout. It exposes the welcome text and the
 * WebView; the concrete subclass supplies the binding logic.
 */
public abstract class FragmentTermsAndConditionBinding extends ViewDataBinding {
  
    // variables
    @Bindable
    protected TermsAndConditionViewModel mViewmodel;
    // views
    @NonNull
    public final TextView tvWelcome;
    @NonNull
    public final WebView wvTermConditions;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The views come from
     * slots the subclass resolves from the inflated layout.
     */
    protected FragmentTermsAndConditionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvWelcome
        , WebView wvTermConditions
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvWelcome = tvWelcome;
        this.wvTermConditions = wvTermConditions;
    }
    //getters and setter
    public abstract void setViewmodel(@Nullable TermsAndConditionViewModel viewmodel);
    @Nullable
    public TermsAndConditionViewModel getViewmodel() {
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
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Valid only if R.layout.fragment_terms_and_condition is bound to a subclass of this type.
        return android.databinding.DataBindingUtil.<FragmentTermsAndConditionBinding>inflate(inflater, R.layout.fragment_terms_and_condition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root element's own layout parameters are not applied and the view is
        // left unattached.
        return android.databinding.DataBindingUtil.<FragmentTermsAndConditionBinding>inflate(inflater, R.layout.fragment_terms_and_condition, null, false, bindingComponent);
    }
    public static FragmentTermsAndConditionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTermsAndConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentTermsAndConditionBinding)bind(bindingComponent, view, R.layout.fragment_terms_and_condition);
    }
}
