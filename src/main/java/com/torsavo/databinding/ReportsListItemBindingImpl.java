/*
 * Binds one report row: six text views are filled from a ReportsModel. The root, layouts,
 * guidelines and chart views are only mapped into fields. setData marks bit 0x1 and schedules a
 * pass. executeBindings calls the six display getters once on a snapshot of the data and writes
 * all six texts together. The model is not observed, so a changed ReportsModel shows only after
 * setData or invalidateAll runs again.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Shows one ReportsModel through its display getters: date, temperature in the chosen unit,
 * fertility code, menstruation, ovulation and cycle day. The chart views are positioned and
 * coloured by ReportsAdapter. Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class ReportsListItemBindingImpl extends ReportsListItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (cvReports) and slots 1 to 6 the bound texts; the views found by id
        // follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots add up to 1 + 6 + 16 = 23, the count passed to mapBindings. An id added here
        // must have its slot fit inside that count, or it falls outside the array.
        sViewsWithIds.put(R.id.cl_reports, 7);
        sViewsWithIds.put(R.id.guideline_reports, 8);
        sViewsWithIds.put(R.id.guideline_reports2, 9);
        sViewsWithIds.put(R.id.guideline_reports3, 10);
        sViewsWithIds.put(R.id.guideline_reports6, 11);
        sViewsWithIds.put(R.id.view_intercourse, 12);
        sViewsWithIds.put(R.id.view_vertical, 13);
        sViewsWithIds.put(R.id.rl_left_view, 14);
        sViewsWithIds.put(R.id.view_left_line, 15);
        sViewsWithIds.put(R.id.left_circle, 16);
        sViewsWithIds.put(R.id.rl_right_view, 17);
        sViewsWithIds.put(R.id.view_right_line, 18);
        sViewsWithIds.put(R.id.right_circle, 19);
        sViewsWithIds.put(R.id.center_circle, 20);
        sViewsWithIds.put(R.id.ov_circle, 21);
        sViewsWithIds.put(R.id.view_dotted, 22);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public ReportsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReportsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 20 is
        // passed first and the root, slot 0, third. Each cast must therefore match the view type
        // found in its slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        // The views found by id carry no binding tag, so only the root and the six bound texts are
        // cleared.
        this.cvReports.setTag(null);
        this.tvCycleDay.setTag(null);
        this.tvDate.setTag(null);
        this.tvFertility.setTag(null);
        this.tvMenstruation.setTag(null);
        this.tvOvulation.setTag(null);
        this.tvTemperature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; together with 0x1 it forms the 0x3 mask that each pass checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.torsavo.model.ReportsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torsavo.model.ReportsModel data) {
        this.mData = data;
        synchronized(this) {
            // This bit alone makes the pass re-read all six getters, since every text depends on
            // the data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConvertedDate = null;
        java.lang.String dataFahrenheitTemp = null;
        java.lang.String dataFertilityText = null;
        java.lang.String dataMenstruation = null;
        java.lang.String dataOvulationHighPhase = null;
        java.lang.String dataCycleDay = null;
        // Snapshot taken without the lock, so the pass uses the model that is set when it runs.
        com.torsavo.model.ReportsModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all six strings stay null and every text is cleared. Example:
                // setData(null) gives flags 0x1, and 0x1 & 0x3 is 1, so the row shows empty texts.
                if (data != null) {
                    // The getters format for display: the date and temperature follow the
                    // is_celsius preference, the codes are mapped to what the row shows.
                    dataConvertedDate = data.getConvertedDate();
                    dataFahrenheitTemp = data.getFahrenheitTemp();
                    dataFertilityText = data.getFertilityText();
                    dataMenstruation = data.getMenstruation();
                    dataOvulationHighPhase = data.getOvulationHighPhase();
                    dataCycleDay = data.getCycleDay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six texts are written in one block on any bit of 0x3, so they never mix values
            // from two models.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleDay, dataCycleDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataConvertedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFertility, dataFertilityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenstruation, dataMenstruation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOvulation, dataOvulationHighPhase);
            // The temperature text takes the string from getFahrenheitTemp as it is; this class
            // does no unit conversion.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperature, dataFahrenheitTemp);
        }
    }
}
