package com.fenritec.screens.home.menu.transport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * adaptor base
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Main constructor for all ViewHolder implementations
     */
    public BaseViewHolder(View itemView) {
        // Passes the row view on unchanged and adds no state of its own.
        super(itemView);
    }
}
