/*
 * Shows a list of donation amounts as selectable rows in a RecyclerView. setObjectList or
 * animateTo reconciles the held list with a new one in three passes (removals, additions, moves),
 * and each pass posts a fine-grained notify call so the item animator can run. Binding formats
 * each amount with the current currency. A click records the row index as the single selection,
 * refreshes the old and new rows, and reports the amount to the listener.
 */
package com.fenritec.screens.home.menu.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.databinding.ItemDonationHospiceBinding;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class DonationAdapter extends RecyclerView.Adapter<DonationAdapter.ViewHolder> {
    /**
     * View type returned for every row, since the adapter has a single layout.
     */
    public final int menuRow = 0;
    ArrayList<Double> items = new ArrayList<>();
    Context context;
    /**
     * Index of the selected row, or -1 for none; it is a position rather than a value, so
     * animateTo leaves it pointing at whatever amount ends up there.
     */
    private int selectedPosition = -1;
    private final OnClickSelectAmount mListener;
    /**
     * Currency text passed as the second format argument for non-zero amounts; set it before rows
     * bind.
     */
    private String currency;

    public DonationAdapter(Context context, OnClickSelectAmount mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    public void setObjectList(List<Double> objectList) {
        animateTo(objectList);
    }

    /**
     * Walks backwards so that removing index i does not shift the indices still to be visited.
     */
    private void applyAndAnimateRemovals(List<Double> newModels) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!newModels.contains(items.get(i))) {
                removeItem(i);
            }
        }
    }

    /**
     * Inserts each missing amount at its index in the new list; a value repeated in the new list
     * is added once, because its second copy is already found by contains.
     */
    private void applyAndAnimateAdditions(List<Double> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Double model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<Double> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Double model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, Double model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final Double model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Example: with items [10, 20, 0] and models [20, 50, 0], removals drop 10 to give [20, 0],
     * additions insert 50 at index 1 to give [20, 50, 0], and the move pass finds every value
     * already in place.
     */
    public void animateTo(List<Double> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public List<Double> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return menuRow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDonationHospiceBinding viewBinding;

        viewBinding = ItemDonationHospiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Double dto = items.get(position);
        if (dto != null) {
            // Zero marks the entry for a custom amount, so that row shows the other-amount label
            // instead of a formatted sum.
            if (dto != 0) {
                holder.textAmount.setText((String.format(context.getResources().getString(R.string.amount_lei_ref), AmountFormatter.doubleToStringDecimals(dto), getCurrency())));
            } else {
                holder.textAmount.setText(context.getResources().getString(R.string.other_amount));
            }
            holder.clItem.setOnClickListener(v -> {
                final int currentPosition = holder.getAdapterPosition();
                // The holder may be detached or pending removal, and then there is no row to
                // select.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Rebinds the previous selection so it drops its selected look, then marks this
                // row directly and rebinds it under the new index.
                notifyItemChanged(getSelectedPosition());
                setSelectedPosition(currentPosition);
                changeSelectedItem(holder.checkView, holder.clItem, true);
                notifyItemChanged(getSelectedPosition());
                if (mListener != null) {
                    // dto is the amount captured when this row was bound; the listener is
                    // optional.
                    mListener.onAmountSelected(dto);
                }
            });
            // Recycled views keep their old state, so the selection is reapplied on every bind.
            changeSelectedItem(holder.checkView, holder.clItem, getSelectedPosition() == position);

        }
    }

    private void changeSelectedItem(ImageView imageView, ConstraintLayout clItem, boolean selected) {
        imageView.setSelected(selected);
        clItem.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public interface OnClickSelectAmount {
        void onAmountSelected(Double dto);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textAmount;
        ImageView checkView;
        ConstraintLayout clItem;

        public ViewHolder(ItemDonationHospiceBinding viewBinding) {
            super(viewBinding.getRoot());
            checkView = viewBinding.checkView;
            textAmount = viewBinding.textAmount;
            clItem = viewBinding.clItem;
        }
    }
}
