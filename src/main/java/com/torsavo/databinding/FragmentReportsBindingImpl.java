/*
 * Connects the reports screen's RecyclerView to viewmodel.adapter and nothing else. setViewmodel
 * stores the view model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, reads the public adapter field and hands it to
 * the list. No observable slots are used (the constructor passes 0 and onFieldChange returns
 * false), so a later change to viewmodel.adapter is not noticed until setViewmodel or
 * invalidateAll runs again.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Binds the report list to viewmodel.adapter. The legend views only carry fixed text. Dirty bits:
 * 0x1 viewmodel, 0x2 full rebind.
 */
public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound recycler view; the views found by id follow in
        // layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the ones the private constructor casts from bindings[]. Changing
        // one without the matching cast assigns the wrong view or fails the cast at runtime.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsable_toolbar, 3);
        sViewsWithIds.put(R.id.guideline_reports_v3, 4);
        sViewsWithIds.put(R.id.tv_legend, 5);
        sViewsWithIds.put(R.id.tv_fertile, 6);
        sViewsWithIds.put(R.id.tv_fertile_value, 7);
        sViewsWithIds.put(R.id.tv_in_fertile, 8);
        sViewsWithIds.put(R.id.tv_in_fertile_value, 9);
        sViewsWithIds.put(R.id.tv_unkown, 10);
        sViewsWithIds.put(R.id.tv_unkown_value, 11);
        sViewsWithIds.put(R.id.tv_pregnant, 12);
        sViewsWithIds.put(R.id.tv_pregnant_value, 13);
        sViewsWithIds.put(R.id.tv_menstruation, 14);
        sViewsWithIds.put(R.id.tv_menstruation_value, 15);
        sViewsWithIds.put(R.id.tv_ov, 16);
        sViewsWithIds.put(R.id.tv_ov_value, 17);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentReportsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the bound recycler view and the 16 id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the superclass constructor by position, not by slot number, so
        // the indexes jump around; tv_legend at slot 5, for example, comes after slots 6 to 9. The
        // leading 0 is the count of observable slots.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the adapter is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass after construction sets the
                // adapter even if setViewmodel was never called, and in that case the adapter
                // passed is null.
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
        // Any other id returns false; a non-ReportsViewModel value throws ClassCastException at
        // the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.torsavo.ui.bluetooth.ReportsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.torsavo.ui.bluetooth.ReportsViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavo.ui.bluetooth.ReportsAdapter viewmodelAdapter = null;
        com.torsavo.ui.bluetooth.ReportsViewModel viewmodel = this.viewmodel;

        if ((dirtyFlags & 0x3L) != 0) {

                // adapter is a plain field read, not an observable, so it is read only when the
                // view model is set or everything is invalidated.
                if (viewmodel != null) {
                    // read viewmodel.adapter
                    viewmodelAdapter = viewmodel.adapter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves the list without an adapter.
            this.recyclerView.setAdapter(viewmodelAdapter);
        }
    }
}
