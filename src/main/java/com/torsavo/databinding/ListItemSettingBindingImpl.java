/*
 * Fills one settings row: the title text comes from the SettingModel variable, while the forward
 * icon is only exposed as a field. setModel sets a dirty bit and schedules a pass, and
 * executeBindings reads the title once and writes it to tvName. The model is not observed, so a
 * title changed later shows only after setModel or invalidateAll runs again.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

/**
 * Shows the title of one SettingModel. Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class ListItemSettingBindingImpl extends ListItemSettingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (rlParent) and slot 1 the bound title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_forward, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public ListItemSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the root, the title and the icon; the first two are found by their
        // binding tags and the icon by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the root and the title once they are mapped, which leaves
        // the views' tags free.
        this.rlParent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((com.torsavo.ui.setting.SettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavo.ui.setting.SettingModel model) {
        this.mModel = model;
        synchronized(this) {
            // This bit falls inside the pass's 0x3 mask, so the title is rewritten on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        java.lang.String modelTitle = null;
        // Read without the lock, so the pass uses whatever model is set when it runs.
        com.torsavo.ui.setting.SettingModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setModel(null) gives flags 0x1, and 0x1 & 0x3 is 1, so the title text is
            // set to null and the row shows no title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
    }
}
