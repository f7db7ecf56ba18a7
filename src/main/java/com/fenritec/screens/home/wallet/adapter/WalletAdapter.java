/*
 * Drives a RecyclerView of wallet entries split into sections, where each row is either a section
 * header or a wallet row, chosen by the item's own view type. setListElements flattens categories
 * into a single list with one synthetic header item before each category's items, then hands it to
 * animateTo. animateTo edits the backing list in place with removals, then additions, then moves,
 * so RecyclerView can animate each change. setObjectList instead swaps the whole list with no
 * per-item animation. Wallet rows report clicks to an optional listener.
 */
package com.fenritec.screens.home.wallet.adapter;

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
import com.fenritec.api.response.WalletCategory;
import com.fenritec.databinding.EmoneyHeaderItemListBinding;
import com.fenritec.databinding.ItemActiveWalletsBinding;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter {
    /**
     * Backing list whose indices are the adapter positions; every mutating method here pairs its
     * change with the matching notify call so RecyclerView stays in step.
     */
    private final List<WalletItem> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Stays null until setmListener is called; until then, clicks on wallet rows are ignored.
     */
    private OnItemSelected mListener;

    public WalletAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Runs after removals, so any model missing from the backing list is new and goes in at its
     * target index i; models already present are left for the move pass.
     */
    private void applyAndAnimateAdditions(List<WalletItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final WalletItem model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<WalletItem> newModels) {
        // Walks from the end, comparing by indexOf (equals); each move shifts the indices of the
        // items in between, and later passes look each model up again rather than reusing old
        // positions.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final WalletItem model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<WalletItem> newModels) {
        // Iterates backwards so that removing index i never shifts the indices still to be
        // visited.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final WalletItem model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, WalletItem model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Example: current [A,B,C], target [C,A,D]. Removals drop B to give [A,C]; additions insert D
     * at 2 to give [A,C,D]; moves then see A at 0 for target 1 and move it, giving [C,A,D].
     */
    public void animateTo(List<WalletItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the live backing list, not a copy, so edits through it skip the notify calls.
     */
    public List<WalletItem> getAdapterDataSet() {
        return adapterDataSet;
    }

    public WalletItem getItemAtPos(int adapterPosition) {
        return adapterDataSet.get(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value stored on the item chooses the holder in onCreateViewHolder, where 0 means a
        // wallet row and anything else means a header.
        return adapterDataSet.get(position).getViewType();
    }

    public Context getmContext() {
        return mContext;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Remove-then-insert gives the same resulting order that notifyItemMoved describes for
        // these two positions.
        final WalletItem model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Get the data model based on position
        WalletItem data = getItemAtPos(position);

        // Set item views based on your views and data model
        if (holder instanceof HeaderViewType) {
            String sectionHeader = data.getCategoryName();
            if (sectionHeader != null) {
                ((HeaderViewType) holder).headerText.setText(sectionHeader);
            }
        } else if (holder instanceof  ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            // The listener is set again on every bind so that a recycled holder reports the item
            // it now shows, not the one from its earlier binding.
            viewHolder.actionLayout.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSelectedItem(data);
                }
            });

            String url = data.getImage();
            if (url != null && !url.isEmpty()) {
                Picasso.get().load(url).into(viewHolder.logo);
            } else {
                // Cancelling first stops an earlier load for this recycled view from finishing
                // later and replacing the placeholder logo.
                Picasso.get().cancelRequest(viewHolder.logo);
                viewHolder.logo.setImageResource(R.drawable.no_company_logo);
            }

            viewHolder.name.setText(data.getDetails());
            viewHolder.description.setText(data.getValidity());
            viewHolder.label.setText(data.getCategory());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        if (viewType == 0) {
            ItemActiveWalletsBinding itemLayoutView = ItemActiveWalletsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(itemLayoutView);
        } else {
            EmoneyHeaderItemListBinding itemLayoutView = EmoneyHeaderItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewType(itemLayoutView);
        }
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setListElements(List<WalletCategory> walletCategoryList) {
        List<WalletItem> walletItemList = new ArrayList<>();
        for (WalletCategory walletCategory : walletCategoryList) {
            // A blank item carrying only the category name and type 1 stands in for the section
            // header row.
            WalletItem walletItem = new WalletItem();
            walletItem.setCategoryName(walletCategory.getCategory());
            walletItem.setViewType(1);
            walletItemList.add(walletItem);
            walletItemList.addAll(walletCategory.getWalletItemList());
        }
        animateTo(walletItemList);
    }

    /**
     * Replaces everything at once and refreshes the whole list, so none of the item-level
     * animations from animateTo are played.
     */
    public void setObjectList(List<WalletItem> walletItemList) {
        adapterDataSet.clear();
        adapterDataSet.addAll(walletItemList);
        notifyDataSetChanged();
    }

    public void setmListener(OnItemSelected mListener) {
        this.mListener = mListener;
    }

    public interface OnItemSelected {
        void onSelectedItem(WalletItem selectedItem);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Provide a direct reference to each of the views within a data item
        ConstraintLayout actionLayout;
        ImageView logo;
        TextView label;
        TextView name;
        TextView description;
        CardView cardLayout;

        public ViewHolder(ItemActiveWalletsBinding binding) {
            super(binding.getRoot());
            actionLayout = binding.layoutItemView;
            logo = binding.logo;
            label = binding.textLabel;
            name = binding.textName;
            description = binding.textDescription;
            cardLayout = binding.cardLayout;
        }

    }

    public static class HeaderViewType extends RecyclerView.ViewHolder {
        // Provide a direct reference to each of the views within a data item
        TextView headerText;

        public HeaderViewType(EmoneyHeaderItemListBinding binding) {
            super(binding.getRoot());

            headerText = binding.textHeader;
        }
    }
}
