package com.zaltabex.libbasecoreui.listener;

/**
 * Tap on a list row: its adapter position and the item bound there.
 */
public interface OnListClickListener<T> {
    /**
     * position counts from 0 in the adapter.
     */
    void itemClick(int position, T t);
}
