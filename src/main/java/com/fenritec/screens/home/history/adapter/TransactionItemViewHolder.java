/*
 * Keeps the five views of a transaction row, taken from its binding: date, details, price, product
 * name and the clickable card. TransactionItemAdapter fills these views and attaches the click
 * handler without looking them up again.
 */
package com.fenritec.screens.home.history.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.databinding.ItemTransactionHistoryBinding;

public class TransactionItemViewHolder extends RecyclerView.ViewHolder {
    TextView textDateShort;
    TextView historyItemDetails;
    TextView priceTw;
    TextView productNameTw;
    CardView container;

    public TransactionItemViewHolder(ItemTransactionHistoryBinding itemView) {
        super(itemView.getRoot());
        priceTw = itemView.historyItemPriceText;
        productNameTw = itemView.historyItemProductName;
        historyItemDetails = itemView.historyItemDetails;
        textDateShort = itemView.textDateShort;
        container = itemView.container;
    }
}
