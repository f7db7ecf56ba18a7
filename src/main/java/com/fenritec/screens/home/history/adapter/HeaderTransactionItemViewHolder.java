/*
 * Holds the one text view of a header row, taken from the binding's textHeader, so the adapter can
 * set the header label without looking the view up again.
 */
package com.fenritec.screens.home.history.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.databinding.EmoneyHeaderItemListBinding;

public class HeaderTransactionItemViewHolder extends RecyclerView.ViewHolder {
    TextView headerText;

    public HeaderTransactionItemViewHolder(EmoneyHeaderItemListBinding itemView) {
        super(itemView.getRoot());
        headerText = itemView.textHeader;
    }
}
