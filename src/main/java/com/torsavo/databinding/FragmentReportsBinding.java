/*
 * Holds typed references to the views of the fragment_reports layout and a bindable
 * ReportsViewModel, and offers static factories that inflate the layout or attach to an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path
 * ends in DataBindingUtil.inflate or the inherited bind, keyed by R.layout.fragment_reports.
 * setViewmodel is abstract: the concrete subclass stores the view model and triggers the rebind,
 * while getViewmodel only reads the field.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.bluetooth.ReportsViewModel;

public abstract class FragmentReportsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsableToolbar;

    @NonNull
    public final Guideline guidelineReportsV3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvFertile;

    @NonNull
    public final TextView tvFertileValue;

    @NonNull
    public final TextView tvInFertile;

    @NonNull
    public final TextView tvInFertileValue;

    @NonNull
    public final TextView tvLegend;

    @NonNull
    public final TextView tvMenstruation;

    @NonNull
    public final TextView tvMenstruationValue;

    @NonNull
    public final TextView tvOv;

    @NonNull
    public final TextView tvOvValue;

    @NonNull
    public final TextView tvPregnant;

    @NonNull
    public final TextView tvPregnantValue;

    @NonNull
    public final TextView tvUnkown;

    @NonNull
    public final TextView tvUnkownValue;

    @Bindable
    protected ReportsViewModel viewmodel;

    protected FragmentReportsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, CollapsingToolbarLayout collapsableToolbar, Guideline guidelineReportsV3
        , RecyclerView recyclerView, TextView tvFertile, TextView tvFertileValue, TextView tvInFertile
        , TextView tvInFertileValue, TextView tvLegend, TextView tvMenstruation, TextView tvMenstruationValue
        , TextView tvOv, TextView tvOvValue, TextView tvPregnant, TextView tvPregnantValue, TextView tvUnkown
        , TextView tvUnkownValue) {
        // _localFieldCount tells the base class how many observable objects the subclass will
        // register; the view references are kept as passed, so @NonNull on the fields holds only
        // if the subclass passes real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsableToolbar = collapsableToolbar;
        this.guidelineReportsV3 = guidelineReportsV3;
        this.recyclerView = recyclerView;
        this.tvFertile = tvFertile;
        this.tvFertileValue = tvFertileValue;
        this.tvInFertile = tvInFertile;
        this.tvInFertileValue = tvInFertileValue;
        this.tvLegend = tvLegend;
        this.tvMenstruation = tvMenstruation;
        this.tvMenstruationValue = tvMenstruationValue;
        this.tvOv = tvOv;
        this.tvOvValue = tvOvValue;
        this.tvPregnant = tvPregnant;
        this.tvPregnantValue = tvPregnantValue;
        this.tvUnkown = tvUnkown;
        this.tvUnkownValue = tvUnkownValue;
    }

    @Nullable
    public ReportsViewModel getViewmodel() {
        // Returns the field as the subclass last set it, or null before that.
        return viewmodel;
    }

    public abstract void setViewmodel(@Nullable ReportsViewModel viewmodel);

    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return DataBindingUtil.<FragmentReportsBinding>inflate(inflater, R.layout.fragment_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated root gets no container layout parameters and is not
        // attached anywhere.
        return DataBindingUtil.<FragmentReportsBinding>inflate(inflater, R.layout.fragment_reports, null, false, bindingComponent);
    }

    public static FragmentReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from fragment_reports; the inherited bind reuses a
        // binding already tied to the view or creates one for that layout id.
        return (FragmentReportsBinding)bind(bindingComponent, view, R.layout.fragment_reports);
    }
}
