/*
 * Abstract binding for the scanned-devices layout, with bind and inflate overloads like those of
 * the other generated bindings. The overloads without a component pass DataBindingUtil's default
 * one, and every overload ends in a lookup by R.layout.activity_scanned_devices.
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

import com.torsavo.R;

/**
 * Binding type for activity_scanned_devices, a bare device list. It declares no variables and no
 * views, so callers only use the root.
 */
public abstract class ActivityScannedDevicesBinding extends ViewDataBinding {

    /**
     * localFieldCount tells the base binding how many observable slots to keep listeners for.
     */
    protected ActivityScannedDevicesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityScannedDevicesBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the layout id mapping to this binding type.
     */
    public static ActivityScannedDevicesBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        return (ActivityScannedDevicesBinding) bind(component, root, R.layout.activity_scanned_devices);
    }

    @NonNull
    public static ActivityScannedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScannedDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is inflated without a parent, so it stays detached and has no parent layout
        // params.
        return DataBindingUtil.<ActivityScannedDevicesBinding>inflate(inflater, R.layout.activity_scanned_devices, null, false, component);
    }

    @NonNull
    public static ActivityScannedDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so this overload behaves like the four-argument one given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScannedDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityScannedDevicesBinding>inflate(inflater, R.layout.activity_scanned_devices, root, attachToRoot, component);
    }
}
