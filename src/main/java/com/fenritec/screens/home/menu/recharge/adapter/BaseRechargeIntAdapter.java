/*
 * Backs a RecyclerView list of PpnItem rows. Each row shows a name, an optional description line
 * and a logo, and a tap is reported to a listener. The adapter owns its list, which changes only
 * through animateTo or the public add, move and remove methods. Each of these edits adapterDataSet
 * and then fires the matching per-item notification, so RecyclerView can animate the step.
 * animateTo compares the current list with a new one in three passes (removals, additions, then
 * moves) and matches items by PpnItem equality.
 */
package com.fenritec.screens.home.menu.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.model.PpnItem;
import com.fenritec.databinding.FragmentRechargeSelectCreditItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseRechargeIntAdapter extends RecyclerView.Adapter<BaseRechargeIntAdapter.ViewHolder> {
    /**
     * Holds the rows in display order. Every change to it must be paired with a notify call at the
     * same index, or RecyclerView's idea of the positions gets out of step.
     */
    private final List<PpnItem> adapterDataSet = new ArrayList<>();

    private final Context mContext;
    private final RechargeSelectCreditAdapterListener mListener;

    public BaseRechargeIntAdapter(Context context, RechargeSelectCreditAdapterListener listener) {
        mContext = context;
        mListener = listener;

    }

    /**
     * Walks the new list forward and inserts each missing item at its target index. It runs after
     * removals, so every remaining item belongs to the new list and index i never exceeds the
     * current size.
     */
    private void applyAndAnimateAdditions(List<PpnItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final PpnItem model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }


    /**
     * Walks the target positions from the end and moves each item from its current index to that
     * target. In the animateTo example, position 1 pulls A from index 0.
     */
    private void applyAndAnimateMovedItems(List<PpnItem> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final PpnItem model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Iterates from the end so that removing index i does not shift the indices still to be
     * visited.
     */
    private void applyAndAnimateRemovals(List<PpnItem> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            PpnItem listItem = adapterDataSet.get(i);
            if (!newModels.contains(listItem)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, PpnItem model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Example: current [A, B, C] with new [C, A, D] becomes [A, C] after removals, [A, C, D] after
     * additions and [C, A, D] after moves. A null list is ignored.
     */
    public void animateTo(List<PpnItem> models) {
        if (models != null) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    /**
     * Removing the item and then reinserting it matches what notifyItemMoved means: one item going
     * from one index to another.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final PpnItem model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PpnItem selectCreditObject = adapterDataSet.get(position);
        String description;
        if (selectCreditObject != null) {
            String name = selectCreditObject.getName();
            description = selectCreditObject.getDescription();
            // An empty or missing description hides the price line, so the row shows only the
            // name. The text is also cleared because holders are recycled.
            if (description == null || description.isEmpty()) {
                holder.mTextViewPrice.setVisibility(View.GONE);
                holder.mTextViewPrice.setText("");
            } else {
                holder.mTextViewPrice.setVisibility(View.VISIBLE);
                holder.mTextViewPrice.setText(description);
            }
            holder.mTextViewCredit.setText(name);
        } else {
            holder.mTextViewCredit.setText("");
            holder.mTextViewPrice.setText("");
        }

        // The listener gets the item bound here, which may be null.
        holder.actionLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemSelected(holder, selectCreditObject);
            }
        });

        if (selectCreditObject != null && selectCreditObject.getImageUrl() != null && !selectCreditObject.getImageUrl().isEmpty()) {
            Picasso.get().load(selectCreditObject.getImageUrl()).into(holder.mImageViewCircle);
        } else {
            // Cancelling first stops a load started for this view's previous row from later
            // replacing the placeholder.
            Picasso.get().cancelRequest(holder.mImageViewCircle);
            holder.mImageViewCircle.setImageResource(R.drawable.no_company_logo);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        return new ViewHolder(FragmentRechargeSelectCreditItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public interface RechargeSelectCreditAdapterListener {
        void onItemSelected(ViewHolder holder, PpnItem item);
    }

    /**
     * Caches the binding's views once per holder, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewCredit;
        TextView mTextViewPrice;
        ImageView mImageViewCircle;
        CardView actionLayout;


        public ViewHolder(FragmentRechargeSelectCreditItemBinding binding) {
            super(binding.getRoot());
            mTextViewCredit = binding.textViewCredit;
            mTextViewPrice = binding.textViewPrice;
            mImageViewCircle = binding.logoCity;
            actionLayout = binding.layout1;
        }
    }
}
