/*
 * Binds each setting row to its SettingModel and forwards row taps to one outside listener with
 * the tapped position and item. The base adapter starts with no items; setOnItemClickListener must
 * be called before any row can be tapped.
 */
package com.torsavo.ui.setting;

import android.support.annotation.NonNull;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseRecyclerViewAdapter;
import com.torsavo.databinding.ListItemSettingBinding;
import com.torsavo.interfaces.OnItemClickListener;

public class SettingAdapter extends BaseRecyclerViewAdapter<ListItemSettingBinding, SettingModel> {


    private OnItemClickListener listener;


    SettingAdapter() {
        super(null, R.layout.list_item_setting);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.getBinding().setModel(getItem(holder.getAdapterPosition()));
        // The position is read again when the tap happens, so the index and item match the row's
        // current place rather than its place when it was bound.
        holder.getBinding().rlParent.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition())));

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
