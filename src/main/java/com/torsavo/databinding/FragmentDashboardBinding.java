/*
 * Typed access to the dashboard layout: connect and fetch-data buttons, a horizontal date picker,
 * two guidelines, a fertility status image, the parent constraint layout and a temperature text.
 * It also holds one bindable DashboardViewModel variable. Each bind and inflate overload passes
 * this layout's id to DataBindingUtil, and the shorter overloads fill in the default component and
 * a null parent. Setting the model is abstract, while the getter reads the shared field.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.torsavo.R;
import com.torsavo.ui.dashboard.DashboardViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnFetchData;

    @NonNull
    public final HorizontalPicker datePicker;

    @NonNull
    public final Guideline guidelineDashboardV1;

    @NonNull
    public final Guideline guidelineDashboardV9;

    @NonNull
    public final ImageView ivFertilityStatus;

    @NonNull
    public final ConstraintLayout parentConstraints;

    @NonNull
    public final TextView tvTemperature;

    // variables
    @Bindable
    protected DashboardViewModel viewmodel;

    /**
     * Each view is assigned once. The argument order must match the field order of the concrete
     * subclass that calls this constructor.
     */
    protected FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       Button btnConnect, Button btnFetchData, HorizontalPicker datePicker, Guideline guidelineDashboardV1, Guideline guidelineDashboardV9, ImageView ivFertilityStatus, ConstraintLayout parentConstraints, TextView tvTemperature) {
        super(bindingComponent, root, localFieldCount);
        this.btnConnect = btnConnect;
        this.btnFetchData = btnFetchData;
        this.datePicker = datePicker;
        this.guidelineDashboardV1 = guidelineDashboardV1;
        this.guidelineDashboardV9 = guidelineDashboardV9;
        this.ivFertilityStatus = ivFertilityStatus;
        this.parentConstraints = parentConstraints;
        this.tvTemperature = tvTemperature;
    }

    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The cast relies on the base class returning a binding for this layout.
        return (FragmentDashboardBinding) bind(component, root, R.layout.fragment_dashboard);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is not attached to any parent; the caller must add it, for example by returning
        // it from a fragment's view creation.
        return DataBindingUtil.<FragmentDashboardBinding>inflate(inflater, R.layout.fragment_dashboard, null, false, component);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Most general inflate, taking an optional parent and the attach choice.
        return DataBindingUtil.<FragmentDashboardBinding>inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }

    @Nullable
    public DashboardViewModel getViewmodel() {
        return viewmodel;
    }

    /**
     * Abstract so the concrete binding decides how the model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewmodel(@Nullable DashboardViewModel viewmodel);}
