/*
 * A RecyclerView adapter that shows label and value pairs from DetailsResponse, one row per entry,
 * with the name in one TextView and the data in the other. The backing list is replaced whole by
 * setObjectList, changed step by step with animations by animateTo, or emptied one row at a time
 * by removeAllItems.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.response.DetailsResponse;
import com.fenritec.databinding.PayInfoItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterPayItem extends RecyclerView.Adapter<AdapterPayItem.ViewHolder> {
    Context context;
    ArrayList<DetailsResponse> items;
    /**
     * Returned for every position, so all rows share one view type.
     */
    public final int menuRow = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoText;
        TextView infoData;

        public ViewHolder(PayInfoItemViewBinding binding) {
            super(binding.getRoot());
            infoText = binding.infoText;
            infoData = binding.infoData;
        }
    }

    public AdapterPayItem(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DetailsResponse> objectList) {
        // Clearing and then adding keeps the same list object; a null objectList makes addAll
        // throw after the list is already emptied.
        items.clear();
        items.addAll(objectList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return menuRow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayInfoItemViewBinding view = PayInfoItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DetailsResponse item = items.get(position);
        // Each row is filled only from the item's label data and label name, and has no click
        // handling.
        holder.infoData.setText(item.getLabel_data());
        holder.infoText.setText(item.getLabel_name());

    }

    @Override
    public int getItemCount() {
        // items is set in the constructor and never reassigned, so in practice this is the list
        // size.
        return (null == items ? 0 : items.size());
    }

    public void addItem(int position, DetailsResponse item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DetailsResponse item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removals, then additions, then moves, with items matched by equals on DetailsResponse, so
     * each step sees the indices left by the one before.
     */
    public void animateTo(List<DetailsResponse> items) {
        applyAndAnimateRemovals(items);
        applyAndAnimateAdditions(items);
        applyAndAnimateMovedItems(items);
    }

    private void applyAndAnimateRemovals(List<DetailsResponse> newItems) {
        // The loop walks backwards so that removing index i does not shift entries not yet
        // checked.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            final DetailsResponse item = this.items.get(i);
            if (!newItems.contains(item)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<DetailsResponse> newItems) {
        for (int i = 0, count = newItems.size(); i < count; i++) {
            final DetailsResponse item = newItems.get(i);
            if (!this.items.contains(item)) {
                addItem(i, item);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<DetailsResponse> newItems) {
        // Items are placed from the last target index down, with indexOf giving each one's current
        // index.
        for (int toPosition = newItems.size() - 1; toPosition >= 0; toPosition--) {
            final DetailsResponse item = newItems.get(toPosition);
            final int fromPosition = this.items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Each row is removed from the last index down, each with its own removal notification, e.g.
     * three items are removed at 2, then 1, then 0, so every index is still valid when it is used.
     */
    public void removeAllItems() {
        if (items != null && !items.isEmpty()) {
            for (int i = items.size() -1; i >=0; i--) {
                removeItem(i);
            }
        }
    }

    /**
     * Returns the live list; changes made through it send no change notifications.
     */
    public List<DetailsResponse> getItems() {
        return items;
    }
}
