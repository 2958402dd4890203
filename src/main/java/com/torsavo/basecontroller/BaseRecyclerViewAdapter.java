/*
 * Each row view comes from inflating the one layout id through data binding, and its holder keeps
 * that binding so a subclass's onBindViewHolder can fill it through getBinding. The list reference
 * is shared by getItemCount, getItem and setList, and setList is the only way to change it after
 * construction.
 */
package com.torsavo.basecontroller;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows are inflated from one layout through data binding. Subclasses bind them in
 * onBindViewHolder. A null list shows no rows.
 */
public abstract class BaseRecyclerViewAdapter<B extends ViewDataBinding, T>
        extends RecyclerView.Adapter<BaseRecyclerViewAdapter<B, T>.BaseRecyclerViewHolder> {

    private List<T> list;
    private final int layoutId;

    public BaseRecyclerViewAdapter(List<T> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
    }

    /**
     * Indexes the current list directly, so it throws on a null list or a position outside it.
     * Positions handed out by the RecyclerView stay below getItemCount.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the rows and redraws them all.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, which attaches the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId,
                parent, false);
        return new BaseRecyclerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

        private final B binding;

        /**
         * Only the adapter builds holders, and it does so from a binding whose root becomes the
         * holder's item view, so view and binding stay paired.
         */
        BaseRecyclerViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public B getBinding() {
            return binding;
        }
    }
}
