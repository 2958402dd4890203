package com.torsavo.interfaces;

/**
 * Row clicks of the list adapters: the row's position and its item.
 */
public interface OnItemClickListener {

    void onItemClick(int position, Object item);
}
