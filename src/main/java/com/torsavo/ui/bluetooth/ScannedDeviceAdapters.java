/*
 * Lists scanned devices by binding each ScanDeviceModel to a listitem_device row, and reports taps
 * on the row to a single OnItemClickListener.
 */
package com.torsavo.ui.bluetooth;

import android.support.annotation.NonNull;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseRecyclerViewAdapter;
import com.torsavo.databinding.ListitemDeviceBinding;
import com.torsavo.interfaces.OnItemClickListener;
import com.torsavo.model.ScanDeviceModel;

public class ScannedDeviceAdapters extends BaseRecyclerViewAdapter<ListitemDeviceBinding, ScanDeviceModel> {

    private OnItemClickListener listener;

    public ScannedDeviceAdapters() {
        super(null, R.layout.listitem_device);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        System.out.println("Data Name--->"+getItem(position).getName());
        System.out.println("Data Address--->"+getItem(position).getName());
        holder.getBinding().setViewmodel(getItem(position));
        // The lambda captures the position and item at bind time. listener is read when the click
        // happens, so setOnItemClickListener must be called before the first tap.
        holder.getBinding().llDevices.setOnClickListener(view -> listener.onItemClick(position,getItem(position)));
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
