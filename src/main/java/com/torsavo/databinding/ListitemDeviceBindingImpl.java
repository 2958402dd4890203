/*
 * Fills one row of the scanned-device list with a ScanDeviceModel's name and address. The
 * constructor finds the root and both texts by their binding tags, clears those tags and schedules
 * a first pass. setViewmodel then adds the 0x1 bit and schedules another pass. Each pass reads
 * both getters once and writes both texts together, so they show the same device. Nothing is
 * observed, so later changes inside the model appear only after setViewmodel or invalidateAll.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;

/**
 * Shows the name and address of one scanned device. Dirty bits: 0x1 viewmodel, 0x2 full rebind.
 */
public class ListitemDeviceBindingImpl extends ListitemDeviceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * 3 slots: the root (llDevices), the name and the address, all found by their tags.
     */
    public ListitemDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the address, then the name, then the root, which is why slot 2
        // comes first: slot 1 is the name and slot 2 the address.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.deviceAddress.setTag(null);
        this.deviceName.setTag(null);
        this.llDevices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, which is also inside the 0x3 mask, so the first pass runs even
                // before a device is set and leaves both texts empty.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.torsavo.model.ScanDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.torsavo.model.ScanDeviceModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // This bit falls inside the pass's 0x3 mask, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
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
        java.lang.String viewmodelName = null;
        java.lang.String viewmodelAddress = null;
        com.torsavo.model.ScanDeviceModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null viewmodel both strings stay null and both texts are cleared.
                // Example: setViewmodel(null) gives flags 0x1, and 0x1 & 0x3 is 1, so both views
                // get null.
                if (viewmodel != null) {
                    // read viewmodel.name and viewmodel.address
                    viewmodelName = viewmodel.getName();
                    viewmodelAddress = viewmodel.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAddress, viewmodelAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, viewmodelName);
        }
    }
}
