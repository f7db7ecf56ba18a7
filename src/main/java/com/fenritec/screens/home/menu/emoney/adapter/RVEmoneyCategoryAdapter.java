/*
 * Feeds a RecyclerView with a flat list of e-money entries: entries of type 0 become header rows
 * showing a title, and every other entry becomes a product row with name, info text and logo.
 * getItemViewType picks the layout and onBindViewHolder casts the holder, and both switch on the
 * entry's getType, so the two must agree. Rows are appended with setObjectsList or reconciled
 * against a new list by animateTo, which removes, adds and then moves entries in the shared items
 * list, with one notify call per change. Tapping a product row passes its entry to the
 * OnItemClickShowDetails listener.
 */
package com.fenritec.screens.home.menu.emoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.EmoneyProductPrices;
import com.fenritec.api.response.EmoneyResponse;
import com.fenritec.databinding.EmoneyHeaderItemListBinding;
import com.fenritec.databinding.EmoneyItemListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw adapter type so it can return two holder classes, which is why onBindViewHolder
 * casts the holder by entry type.
 */
public class RVEmoneyCategoryAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Backing list for every position; each mutator below changes it and then notifies the view so
     * the two stay in step.
     */
    private final List<EmoneyResponse> items = new ArrayList<>();
    /**
     * May be null, in which case taps on product rows do nothing.
     */
    private final OnItemClickShowDetails onItemClickShowDetails;

    public interface OnItemClickShowDetails {
        void onProductSelected(EmoneyResponse emoneyResponse);
    }

    public RVEmoneyCategoryAdapter(Context context, OnItemClickShowDetails onItemClickShowDetails) {
        this.mContext = context;
        this.onItemClickShowDetails = onItemClickShowDetails;
    }

    /**
     * Holder for header rows (view type 0); it holds only the title text.
     */
    public static class EmoneyViewType extends RecyclerView.ViewHolder {
        TextView headerText;

        public EmoneyViewType(@NonNull EmoneyHeaderItemListBinding binding) {
            super(binding.getRoot());

            headerText = binding.textHeader;
        }
    }

    /**
     * Holder for product rows; actionLayout is the clickable area of the row.
     */
    public static class EmoneyProductsViewType extends RecyclerView.ViewHolder {

        ImageView providerLogo;

        TextView textName;
        TextView textInfo;
        ConstraintLayout actionLayout;

        public EmoneyProductsViewType(@NonNull EmoneyItemListBinding itemListBinding) {
            super(itemListBinding.getRoot());

            providerLogo = itemListBinding.providerLogo;
            textName = itemListBinding.textName;
            textInfo = itemListBinding.textInfo;
            actionLayout = itemListBinding.layoutItemView;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Any type other than 0, not only 1, gets the product layout.
        if (items.get(position).getType() == 0) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            EmoneyHeaderItemListBinding headerViewType = EmoneyHeaderItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmoneyViewType(headerViewType);
        }
        EmoneyItemListBinding emoneyProductsViewType = EmoneyItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmoneyProductsViewType(emoneyProductsViewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        EmoneyResponse object = items.get(i);

        if (object == null) {
            return;
        }

        switch (object.getType()) {

            case 0:
                ((EmoneyViewType) holder).headerText.setText(object.getNameTitle());
                break;

            case 1:

                // Entries without prices fall back to the charging_type format string filled with
                // the category; entries with prices but no usable description leave desc as null.
                if (object.getProductPrices() != null && !object.getProductPrices().isEmpty()) {

                    // Show the first non-empty price description
                    String desc = null;
                    for (EmoneyProductPrices emoneyProductPrices : object.getProductPrices()) {

                        if (emoneyProductPrices.getDescription() != null && !emoneyProductPrices.getDescription().isEmpty()) {
                            desc = emoneyProductPrices.getDescription();
                            break;
                        }
                    }

                    ((EmoneyProductsViewType) holder).textInfo.setText(desc);

                } else {

                    ((EmoneyProductsViewType) holder).textInfo.setText(
                            String.format(
                                    mContext.getResources().getString(R.string.charging_type),
                                    object.getCategory()));
                }

                ((EmoneyProductsViewType) holder).actionLayout.setOnClickListener(v -> {

                    // The lambda captures this bind's entry, and each rebind replaces the
                    // listener, so a recycled row reports the entry it now shows.
                    if (onItemClickShowDetails != null) {
                        onItemClickShowDetails.onProductSelected(object);
                    }
                });

                ((EmoneyProductsViewType) holder).textName.setText(object.getNameTitle());

                if (object.getPictureUrl() != null && !object.getPictureUrl().isEmpty()) {

                    Picasso.get()
                            .load(object.getPictureUrl())
                            .into(((EmoneyProductsViewType) holder).providerLogo, new Callback() {

                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A failed download ends with the placeholder chosen from the
                                    // contract id.
                                    setImageLogoDefault(object.getContractId(), ((EmoneyProductsViewType) holder).providerLogo);
                                }
                            });

                } else {
                    // Cancelling first keeps a load still pending from an earlier bind of this
                    // recycled view from later replacing the placeholder.
                    Picasso.get().cancelRequest(((EmoneyProductsViewType) holder).providerLogo);
                    setImageLogoDefault(object.getContractId(), ((EmoneyProductsViewType) holder).providerLogo);
                }
                break;
        }
    }

    /**
     * The e-money and gaming contracts get their own placeholder drawables; any other id gets the
     * license drawable.
     */
    private void setImageLogoDefault(int param, ImageView view) {

        int drawable;
        if (param == GlobalData.E_MONEY_CONTRACT) {
            drawable = R.drawable.ic_e_money_logo_no;
        } else if (param == GlobalData.GAMING_CONTRACT) {
            drawable = R.drawable.ic_gaming_logo_no;
        } else {
            drawable = R.drawable.ic_license_logo_no;
        }

        view.setImageResource(drawable);
    }

    /**
     * Returns the live backing list, not a copy; editing it directly skips the notify calls, so
     * the RecyclerView does not learn of the change.
     */
    public List<EmoneyResponse> getItems() {
        return items;
    }

    /**
     * Matching relies on equals through contains and indexOf. Example: items [A,B,C] and models
     * [C,A,D]. Removal drops B, giving [A,C]. Addition inserts D at 2, giving [A,C,D]. The move
     * pass, walking from the end, moves A from 0 to 1, giving [C,A,D].
     */
    public void animateTo(List<EmoneyResponse> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EmoneyResponse> newModels) {
        // Walks backwards so removing index i does not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final EmoneyResponse model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<EmoneyResponse> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EmoneyResponse model = newModels.get(i);
            if (!items.contains(model)) {
                // Inserts at the entry's index in models; the move pass then fixes any order that
                // still differs.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EmoneyResponse> newModels) {
        // indexOf finds the first match, so with duplicate entries only the first one is moved.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmoneyResponse model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Each mutator changes the list first and then sends the single matching notify call for that
     * position.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, EmoneyResponse model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing and then re-inserting leaves the entry at toPosition and shifts the entries in
     * between by one, which is what notifyItemMoved reports.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final EmoneyResponse model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends rather than replaces, announcing each new entry at the next index; with 3 existing
     * items and 2 objects, positions 3 and 4 are notified.
     */
    public void setObjectsList(List<EmoneyResponse> objects) {
        int i = items.size();
        for (EmoneyResponse emoneyResponse : objects) {
            items.add(emoneyResponse);
            notifyItemInserted(i);
            i++;
        }
    }
}
