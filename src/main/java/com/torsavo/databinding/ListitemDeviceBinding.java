/*
 * Binds the listitem_device layout to a ScanDeviceModel. It keeps final references to the device
 * address text, the device name text and the row's LinearLayout, and stores the bound model in
 * mViewmodel. The inflate overloads fill in missing arguments (the default binding component, a
 * null parent, no attach) and then call the four-argument version, which inflates listitem_device
 * through DataBindingUtil. The bind overloads wrap an existing view instead, and a concrete
 * subclass implements setViewmodel.
 */
package com.torsavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.model.ScanDeviceModel;

public abstract class ListitemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout llDevices;

  @Bindable
  protected ScanDeviceModel mViewmodel;

  protected ListitemDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView deviceAddress, TextView deviceName, LinearLayout llDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.llDevices = llDevices;
  }

  public abstract void setViewmodel(@Nullable ScanDeviceModel viewmodel);

  @Nullable
  public ScanDeviceModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated row stays detached, which suits a
    // list adapter that adds it itself.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every inflate overload funnels into this call, which inflates listitem_device and creates
    // its binding.
    return DataBindingUtil.<ListitemDeviceBinding>inflate(inflater, R.layout.listitem_device, root, attachToRoot, bindingComponent);
  }

  public static ListitemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListitemDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here must match the view's layout for the cast to this class to hold.
    return (ListitemDeviceBinding)bind(bindingComponent, view, R.layout.listitem_device);
  }
}
