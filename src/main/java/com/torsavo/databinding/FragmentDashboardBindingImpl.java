/*
 * The dashboard fragment's eight views are collected from the layout into the fields of
 * FragmentDashboardBinding, with the constraint layout as the root and the rest found by id. The
 * binding has no expressions and observes nothing. The one dirty bit comes only from
 * invalidateAll, and executeBindings just clears it.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Holds the dashboard views. The viewmodel variable is stored for the fragment but drives no
 * view, so every binding pass has nothing to update.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, parentConstraints. Every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is the index the constructor casts from in the bindings array, so
        // changing a slot here means changing the matching cast.
        sViewsWithIds.put(R.id.guideline_dashboard_v1, 1);
        sViewsWithIds.put(R.id.guideline_dashboard_v9, 2);
        sViewsWithIds.put(R.id.date_picker, 3);
        sViewsWithIds.put(R.id.iv_fertility_status, 4);
        sViewsWithIds.put(R.id.tv_temperature, 5);
        sViewsWithIds.put(R.id.btn_connect, 6);
        sViewsWithIds.put(R.id.btn_fetch_data, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentDashboardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The arguments follow the superclass constructor's parameter order,
        // not the slot order, so the indexes jump around.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.github.jhonnyx2012.horizontalpicker.HorizontalPicker) bindings[3]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root carries a binding tag to clear, because every other view is found by id.
        this.parentConstraints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.torsavo.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any other variable id returns false, so a caller of setVariable can tell this layout
            // has no such variable.
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.torsavo.ui.dashboard.DashboardViewModel viewmodel) {
        // Only stores the reference. No dirty bit, notification or rebind follows, because no view
        // depends on it.
        this.viewmodel = viewmodel;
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
            // Clears the 0x1 set by invalidateAll. No view update follows.
            mDirtyFlags = 0;
        }
    }
}
