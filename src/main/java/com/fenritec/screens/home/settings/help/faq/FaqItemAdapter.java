/*
 * Shows FAQ items as RecyclerView rows that expand and collapse on tap. positionSelected holds the
 * expanded row, or -1 when none is expanded. After a full rebind, at most one row shows details,
 * because onBindViewHolder collapses every other row and clears its item's flag. View holders
 * report taps through IFaqItemActions, which this adapter implements.
 */
package com.fenritec.screens.home.settings.help.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.model.FaqItem;
import com.fenritec.databinding.ItemFaqBinding;

import java.util.ArrayList;
import java.util.List;

public class FaqItemAdapter extends RecyclerView.Adapter<FaqItemViewHolder> implements IFaqItemActions {

    /**
     * The adapter's own list; updateFaqItems refills it instead of keeping the caller's list.
     */
    private List<FaqItem> faqItemList = new ArrayList<>();
    /**
     * Public so HelpActivity can open row 0 before new items are bound; -1 means no row is
     * expanded.
     */
    public int positionSelected = -1;
    private Context context;

    public FaqItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return faqItemList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFaqItemPressed(FaqItemViewHolder faqItemViewHolder, int position) {
        FaqItem itemSelected = faqItemList.get(position);
        // Collapsing changes only the tapped holder, so no rebind is needed. Expanding rebinds all
        // rows: if row 2 is open and row 4 is tapped, positionSelected becomes 4 and row 2 is
        // collapsed with its flag cleared.
        if (itemSelected.isDetailsVisible()) {
            faqItemViewHolder.shrinkFaqItem();
            faqItemList.get(position).toggleIsDetailsVisible();
            positionSelected = -1;
        } else {
            faqItemViewHolder.expandFaqItem();
            positionSelected = position;
            faqItemList.get(position).toggleIsDetailsVisible();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateFaqItems(List<FaqItem> newFaqItemList) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter.
        faqItemList.clear();
        faqItemList.addAll(newFaqItemList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FaqItemViewHolder holder, int position) {
        FaqItem currentFaqItem = faqItemList.get(position);
        holder.headerTw.setText(currentFaqItem.getTitle());
        holder.bodyTw.setText(currentFaqItem.getDetails());
        if (positionSelected == position) {    //if this position is the one expanded, expand it
            holder.expandFaqItem();
        }
        else {
            holder.shrinkFaqItem();
            // Keeps the item's flag in line with its collapsed view, so the next tap takes the
            // expand branch.
            if (currentFaqItem.isDetailsVisible()) {
                currentFaqItem.toggleIsDetailsVisible();
            }
        }

    }

    @NonNull
    @Override
    public FaqItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());
        ItemFaqBinding binding = ItemFaqBinding.inflate(inflater, parent, false);
        // The adapter itself is passed as the tap handler for each row.
        return new FaqItemViewHolder(binding,this);
    }
}
