/*
 * RecyclerView adapter that shows a list of ExternalProduct items as either product rows or
 * section headers. The item's getViewType() decides which: 0 is a product row, any other value a
 * header. animateTo brings the internal list in line with a new list in three passes: removals,
 * then additions, then moves. Each single change calls the matching notify method, so the
 * RecyclerView animates it instead of redrawing everything. Tapping a product row passes the bound
 * item to the OnItemSelected listener, if one is set.
 */
package com.fenritec.screens.home.menu.faragriji.productsSelector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.ExternalProduct;
import com.fenritec.databinding.EmoneyHeaderItemListBinding;
import com.fenritec.databinding.ItemParkingSpotBinding;
import com.fenritec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter {
    /**
     * The only backing list. getAdapterDataSet returns this same object, so edits made through it
     * skip the notify calls.
     */
    private final ArrayList<ExternalProduct> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    private OnItemSelected mListener;

    public ProductsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Goes through the new list in order and inserts each item not already present, matching by
     * equals, at its index in the new list. Example: current [A, C], new [A, B, C] gives
     * addItem(1, B), so the list becomes [A, B, C].
     */
    private void applyAndAnimateAdditions(List<ExternalProduct> objects) {
        for (int i = 0, count = objects.size(); i < count; i++) {
            final ExternalProduct object = objects.get(i);
            if (!adapterDataSet.contains(object)) {
                addItem(i, object);
            }
        }
    }

    /**
     * Goes from the last target index down to 0 and moves each item from where indexOf finds it
     * now. Example: current [B, A], target [A, B]. At index 1, B is found at 0 and moved, giving
     * [A, B]. At index 0, A is already in place. With duplicates, indexOf finds the first copy.
     */
    private void applyAndAnimateMovedItems(List<ExternalProduct> objects) {
        for (int toPosition = objects.size() - 1; toPosition >= 0; toPosition--) {
            final ExternalProduct object = objects.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(object);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<ExternalProduct> objects) {
        // Iterates backwards so that removing index i does not shift the indices still to be
        // visited.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final ExternalProduct object = adapterDataSet.get(i);
            if (!objects.contains(object)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, ExternalProduct object) {
        adapterDataSet.add(position, object);
        notifyItemInserted(position);
    }

    /**
     * Removals run first so the list holds only wanted items, which lets additions use new-list
     * indices. Moves run last to fix the order of whatever was left.
     */
    public void animateTo(List<ExternalProduct> objects) {
        applyAndAnimateRemovals(objects);
        applyAndAnimateAdditions(objects);
        applyAndAnimateMovedItems(objects);
    }

    public List<ExternalProduct> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ExternalProduct getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item chooses its own row kind, and onCreateViewHolder maps the value back to a
        // layout.
        return adapterDataSet.get(position).getViewType();
    }

    public Context getmContext() {
        return mContext;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The item is removed first, so toPosition indexes the shortened list. This matches what
        // notifyItemMoved expects.
        final ExternalProduct object = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, object);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExternalProduct item = getItemAtPos(position);
        if (holder instanceof HeaderViewType) {
            // A null name leaves whatever text the reused header view already shows.
            if (item.getProductName() != null) {
                ((HeaderViewType) holder).headerText.setText(item.getProductName());
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = ((ViewHolder) holder);
            itemHolder.name.setText(item.getProductName());
            if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
                Picasso.get().load(item.getImageUrl()).into(itemHolder.logo);
            } else {
                // Cancels any Picasso load still pending for this reused ImageView before setting
                // the fallback logo, so an earlier row's image cannot land on it afterwards.
                Picasso.get().cancelRequest(itemHolder.logo);
                itemHolder.logo.setImageResource(R.drawable.no_company_logo);
            }
            // The address line is hidden on every product row.
            itemHolder.address.setVisibility(View.GONE);
            // The listener is read when the click happens, not at bind time. A listener set after
            // binding still gets clicks, and the click reports the item bound at this position.
            itemHolder.actionLayout.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSelectedItem(item);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 gives a product row; every other value gives a header.
        if (viewType == 0) {
            ItemParkingSpotBinding binding = ItemParkingSpotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        } else {
            EmoneyHeaderItemListBinding binding = EmoneyHeaderItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewType(binding);
        }
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setObjectList(List<ExternalProduct> locations) {
        // A null or empty list is ignored, so this method never clears rows. Calling animateTo
        // with an empty list would remove them all.
        if (locations != null && !locations.isEmpty()) {
            animateTo(locations);
        }
    }


    public void setmListener(ProductsAdapter.OnItemSelected listener) {
        mListener = listener;
    }

    public static class HeaderViewType extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewType(EmoneyHeaderItemListBinding binding) {
            super(binding.getRoot());
            headerText = binding.textHeader;
            // The padding values are in dp, turned into pixels: 30 left, 20 top, 15 right, 5
            // bottom.
            headerText.setPadding(ViewUtils.dpToPx(30), ViewUtils.dpToPx(20), ViewUtils.dpToPx(15), ViewUtils.dpToPx(5));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout actionLayout;
        TextView address;
        ImageView logo;
        TextView name;

        public ViewHolder(ItemParkingSpotBinding binding) {
            super(binding.getRoot());
            name = binding.textName;
            logo = binding.logoCity;
            address = binding.textAddress;
            actionLayout = binding.actionLayout;
        }
    }

    /**
     * Receiver for taps on product rows; header rows never call it.
     */
    public interface OnItemSelected {
        void onSelectedItem(ExternalProduct externalProduct);
    }
}
