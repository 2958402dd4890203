/*
 * Binds the list_item_setting layout to a SettingModel. It exposes three views from that layout as
 * final references (the forward image, the parent row and the name text) and keeps the bound model
 * in mModel. Every inflate overload narrows to the four-argument one, which hands the layout id to
 * DataBindingUtil, while the bind overloads wrap a view that is already inflated. A concrete
 * subclass supplies setModel, and getModel returns what was last stored.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.ui.setting.SettingModel;

public abstract class ListItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SettingModel mModel;

  protected ListItemSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivForward, RelativeLayout rlParent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForward = ivForward;
    this.rlParent = rlParent;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable SettingModel model);

  @Nullable
  public SettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the row is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Each inflate overload ends here; the type argument makes DataBindingUtil return this binding
    // class.
    return DataBindingUtil.<ListItemSettingBinding>inflate(inflater, R.layout.list_item_setting, root, attachToRoot, bindingComponent);
  }

  public static ListItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for the list_item_setting layout id from the given view, so the cast
    // expects a view inflated from that layout.
    return (ListItemSettingBinding)bind(bindingComponent, view, R.layout.list_item_setting);
  }
}
