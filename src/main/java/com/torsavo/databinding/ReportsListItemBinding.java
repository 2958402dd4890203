/*
 * Binds the reports_list_item layout to a ReportsModel row. It holds final references to the
 * layout's views: the constraint root and its four guidelines, the left and right containers, six
 * text views for cycle day, date, fertility, menstruation, ovulation and temperature, three circle
 * views, and line, dotted and intercourse marker views. The bound row is stored in mData, which a
 * concrete subclass writes through setData and getData reads back. Each inflate overload supplies
 * defaults for whatever it omits and calls the four-argument form, which inflates
 * reports_list_item through DataBindingUtil. The two bind overloads wrap an already inflated view,
 * using the default component when none is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.model.ReportsModel;

public abstract class ReportsListItemBinding extends ViewDataBinding {
  @NonNull
  public final View centerCircle;

  @NonNull
  public final ConstraintLayout clReports;

  @NonNull
  public final RelativeLayout cvReports;

  /**
   * Guideline references let code read or move the constraint anchors that the other views are
   * positioned against.
   */
  @NonNull
  public final Guideline guidelineReports;

  @NonNull
  public final Guideline guidelineReports2;

  @NonNull
  public final Guideline guidelineReports3;

  @NonNull
  public final Guideline guidelineReports6;

  /**
   * The circle and line views are plain Views, so their look comes from backgrounds or visibility
   * rather than text.
   */
  @NonNull
  public final View leftCircle;

  @NonNull
  public final View ovCircle;

  @NonNull
  public final View rightCircle;

  @NonNull
  public final RelativeLayout rlLeftView;

  @NonNull
  public final RelativeLayout rlRightView;

  @NonNull
  public final TextView tvCycleDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFertility;

  @NonNull
  public final TextView tvMenstruation;

  @NonNull
  public final TextView tvOvulation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final View viewDotted;

  @NonNull
  public final View viewIntercourse;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  @NonNull
  public final View viewVertical;

  /**
   * Null until setData stores a ReportsModel, so getData can return null on a fresh binding.
   */
  @Bindable
  protected ReportsModel mData;

  /**
   * The subclass passes every view in the same order as these parameters; swapping two views of
   * the same type would compile and silently bind the wrong view.
   */
  protected ReportsListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View centerCircle, ConstraintLayout clReports, RelativeLayout cvReports,
      Guideline guidelineReports, Guideline guidelineReports2, Guideline guidelineReports3,
      Guideline guidelineReports6, View leftCircle, View ovCircle, View rightCircle,
      RelativeLayout rlLeftView, RelativeLayout rlRightView, TextView tvCycleDay, TextView tvDate,
      TextView tvFertility, TextView tvMenstruation, TextView tvOvulation, TextView tvTemperature,
      View viewDotted, View viewIntercourse, View viewLeftLine, View viewRightLine,
      View viewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCircle = centerCircle;
    this.clReports = clReports;
    this.cvReports = cvReports;
    this.guidelineReports = guidelineReports;
    this.guidelineReports2 = guidelineReports2;
    this.guidelineReports3 = guidelineReports3;
    this.guidelineReports6 = guidelineReports6;
    this.leftCircle = leftCircle;
    this.ovCircle = ovCircle;
    this.rightCircle = rightCircle;
    this.rlLeftView = rlLeftView;
    this.rlRightView = rlRightView;
    this.tvCycleDay = tvCycleDay;
    this.tvDate = tvDate;
    this.tvFertility = tvFertility;
    this.tvMenstruation = tvMenstruation;
    this.tvOvulation = tvOvulation;
    this.tvTemperature = tvTemperature;
    this.viewDotted = viewDotted;
    this.viewIntercourse = viewIntercourse;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
    this.viewVertical = viewVertical;
  }

  public abstract void setData(@Nullable ReportsModel data);

  @Nullable
  public ReportsModel getData() {
    return mData;
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the item is inflated standalone without a parent's layout
    // params.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The single real inflation point for this layout; changing the layout id here affects every
    // overload.
    return DataBindingUtil.<ReportsListItemBinding>inflate(inflater, R.layout.reports_list_item, root, attachToRoot, bindingComponent);
  }

  public static ReportsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ReportsListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding from a view already inflated from reports_list_item; a view from another
    // layout would not fit this cast.
    return (ReportsListItemBinding)bind(bindingComponent, view, R.layout.reports_list_item);
  }
}
