/*
 * Shows wallet items in a horizontal RecyclerView list of cards, each sized to 85% of the screen
 * width, with a logo, details, validity and category, and reports taps to an OnItemSelected
 * listener. The displayed list can be replaced wholesale through setObjectList, or brought in line
 * with a new list through animateTo. animateTo removes missing items, inserts new ones and then
 * reorders, sending fine-grained notify calls so RecyclerView can animate each change. Every
 * change goes through removeItem, addItem or moveItem, which keep adapterDataSet and the
 * notifications in step.
 */
package com.fenritec.screens.home.menu.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.model.WalletItem;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemActiveTodayBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterActiveToday extends RecyclerView.Adapter<AdapterActiveToday.ViewHolder> {

    /**
     * Optional; while it is null, taps on a card do nothing.
     */
    private OnItemSelected mListener;

    /**
     * Backs every position the adapter reports, so any change to it must be paired with a matching
     * notify call.
     */
    private List<WalletItem> adapterDataSet = new ArrayList<>();
    private final Context mContext;

    public AdapterActiveToday(Context context) {
        this.mContext = context;
    }

    public void setObjectList(List<WalletItem> newList) {
        // The removal is announced with the old size before clearing; after this the list is
        // empty, so the additions pass inserts every new item in order.
        notifyItemRangeRemoved(0, adapterDataSet.size());
        adapterDataSet.clear();
        applyAndAnimateAdditions(newList);
    }

    private void applyAndAnimateRemovals(List<WalletItem> newModels) {
        // Walks from the end so that removing index i does not shift the indices still to be
        // checked.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            if (!newModels.contains(adapterDataSet.get(i))) {
                removeItem(i);
            }
        }
    }

    /**
     * Inserts each model not already present at its target index, clamped to the current size. For
     * example, [A, C] with new list [A, B, C] inserts B at min(1, 2) = 1, giving [A, B, C]. A
     * model that appears twice in newModels (by equals) is added only once.
     */
    private void applyAndAnimateAdditions(List<WalletItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            WalletItem model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(Math.min(i, adapterDataSet.size()), model);
            }
        }
    }

    /**
     * Runs after the removal and addition passes, so the dataset should hold the same models as
     * newModels. Walking backwards, [A, B, C] against [C, A, B] moves B from 1 to 2 ([A, C, B]),
     * then A from 0 to 1 ([C, A, B]), and then C is already at 0.
     */
    private void applyAndAnimateMovedItems(List<WalletItem> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            WalletItem model = newModels.get(toPosition);
            int fromPosition = adapterDataSet.indexOf(model);
            int targetPosition = Math.min(toPosition, adapterDataSet.size() - 1);
            if (fromPosition >= 0 && fromPosition != targetPosition) {
                moveItem(fromPosition, targetPosition);
            }
        }
    }

    public WalletItem getItemAtPos(int adapterPosition) {
        return adapterDataSet.get(adapterPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, WalletItem model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final WalletItem model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The order matters: removals first keep the addition indices meaningful, and moves last sort
     * what is left into the new order.
     */
    public void animateTo(List<WalletItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the live list rather than a copy; editing it directly skips the notify calls.
     */
    public List<WalletItem> getAdapterDataSet() {
        return adapterDataSet;
    }


    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void setmListener(OnItemSelected listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public AdapterActiveToday.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemActiveTodayBinding binding = ItemActiveTodayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterActiveToday.ViewHolder holder, int position) {
        WalletItem item = getItemAtPos(position);

        // The lambda captures the item bound at this moment, and the listener is checked at tap
        // time, so it can be set after binding.
        holder.actionLayout.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSelectedItem(item);
        });

        // Cancels any load still pending for this recycled ImageView so an older image cannot land
        // after the new one is set. It also leaves the placeholder branch free of late overwrites.
        Picasso.get().cancelRequest(holder.logo);
        if (item.getImage() != null && !item.getImage().isEmpty())
            Picasso.get().load(item.getImage()).into(holder.logo);
        else
            holder.logo.setImageResource(R.drawable.no_company_logo);

        holder.name.setText(item.getDetails());
        holder.description.setText(item.getValidity());
        holder.label.setText(item.getCategory());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout actionLayout;
        ImageView logo;
        TextView label;
        TextView name;
        TextView description;
        CardView cardLayout;

        public ViewHolder(ItemActiveTodayBinding binding) {
            super(binding.getRoot());

            actionLayout = binding.layoutItemView;
            logo = binding.logo;
            label = binding.textLabel;
            name = binding.textName;
            description = binding.textDescription;
            cardLayout = binding.cardLayout;

            // Each card takes 85% of the screen width
            int width = (int) (QrShop.getScreenWidthSize() * 0.85);

            // Overrides the layout's width once per holder, at creation, not on every bind; e.g. a
            // 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
            ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
            params.width = width;
            cardLayout.setLayoutParams(params);
        }
    }


    /**
     * Implemented by the screen that owns this adapter; receives the tapped WalletItem.
     */
    public interface OnItemSelected {
        void onSelectedItem(WalletItem model);
    }
}
