/*
 * Gives typed fields for three views of the dashboard activity layout, set once by the constructor
 * from views the concrete subclass has mapped. The bind overloads wrap a view that is already
 * inflated, and the inflate overloads create the layout. The overloads without a component fill in
 * DataBindingUtil's default component, so every path ends in the base bind or in DataBindingUtil
 * with R.layout.activity_dashboard.
 */
package com.torsavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavo.R;
import com.torsavo.utils.BottomNavigationViewEx;

/**
 * Typed access to the views of activity_dashboard: the included toolbar, the fragment container
 * and the bottom bar.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDashboardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final BottomNavigationViewEx bottomNavigation;

    @NonNull
    public final FrameLayout container;

    /**
     * The binding of the included layout_toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarContainer;

    /**
     * localFieldCount is the number of observable slots the base binding keeps listeners for.
     */
    protected ActivityDashboardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       BottomNavigationViewEx bottomNavigation, FrameLayout container, LayoutToolbarBinding toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View root) {
        // Using the default component keeps any component set through
        // DataBindingUtil.setDefaultComponent in effect for plain bind calls.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDashboardBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The layout id selects which binding is built for the root, and the cast holds because
        // activity_dashboard maps to this type.
        return (ActivityDashboardBinding) bind(component, root, R.layout.activity_dashboard);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false for attach gives a detached root with no parent layout params.
        return DataBindingUtil.<ActivityDashboardBinding>inflate(inflater, R.layout.activity_dashboard, null, false, component);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // As with LayoutInflater.inflate, attachToRoot true adds the new layout to root, and root
        // also supplies the layout params.
        return DataBindingUtil.<ActivityDashboardBinding>inflate(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
    }
}
