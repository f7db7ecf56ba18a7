/*
 * Lists the price options of one e-money product in a RecyclerView, each row showing name,
 * description, an optional price and a logo. setObjectList replaces the whole list and redraws
 * every row. animateTo instead reconciles against a new list with per-item removal, insertion and
 * move notifications, and both act on the same items list. A tap on a row passes its price entry
 * to the OnItemClickShowDetails listener, if one was given.
 */
package com.fenritec.screens.home.menu.emoney.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fenritec.databinding.EmoneyItemListDetailsBinding;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RVEmoneyPriceAdapter extends RecyclerView.Adapter<RVEmoneyPriceAdapter.EmoneyProductsViewType> {

    private Context mContext;
    /**
     * Backing list read by onBindViewHolder and getItemCount; change it only through the methods
     * here so that notifications follow each change.
     */
    private List<EmoneyProductPrices> items = new ArrayList<>();
    private OnItemClickShowDetails onItemClickShowDetails;

    public interface OnItemClickShowDetails {
        void onProductPriceSelected(EmoneyProductPrices emoneyProductPrices);
    }

    public RVEmoneyPriceAdapter(Context context, OnItemClickShowDetails onItemClickShowDetails) {
        this.mContext = context;
        this.onItemClickShowDetails = onItemClickShowDetails;
    }

    public static class EmoneyProductsViewType extends RecyclerView.ViewHolder {

        ImageView providerLogo;

        TextView textName;
        TextView textInfo;
        TextView price_view;
        ConstraintLayout actionLayout;

        public EmoneyProductsViewType(@NonNull EmoneyItemListDetailsBinding itemListBinding) {
            super(itemListBinding.getRoot());

            providerLogo = itemListBinding.providerLogo;
            textName = itemListBinding.textName;
            textInfo = itemListBinding.textInfo;
            actionLayout = itemListBinding.layoutItemView;
            price_view = itemListBinding.textValue;
        }
    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list do
     * not reach it; the whole view is then redrawn without item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<EmoneyProductPrices> objects) {
        items.clear();
        items.addAll(objects);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmoneyProductsViewType onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EmoneyItemListDetailsBinding emoneyProductsViewType = EmoneyItemListDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmoneyProductsViewType(emoneyProductsViewType);
    }

    @Override
    public void onBindViewHolder(@NonNull EmoneyProductsViewType holder, int i) {

        EmoneyProductPrices object = items.get(i);

        if (object == null) {
            return;
        }

        holder.textInfo.setText(object.getDescription());

        // Set on every bind so a recycled row reports the entry it now shows; with a null
        // listener, taps do nothing.
        holder.actionLayout.setOnClickListener(v -> {

            if (onItemClickShowDetails != null) {
                onItemClickShowDetails.onProductPriceSelected(object);
            }
        });

        holder.textName.setText(object.getNameTitle());

        // Value is in minor units; show it as an amount with its currency
        if (object.getValue() != null && object.getValue() > 0) {
            holder.price_view.setVisibility(View.VISIBLE);
            // %1s and %2s only set minimum widths, so the text is the amount, one space, then the
            // currency text padded to at least two characters.
            String price = String.format(Locale.getDefault(), "%1s %2s",
                    AmountFormatter.doubleToStringDecimals(object.getValue() / 100.00),
                    GlobalData.CURRENCY.getCurrencyType(object.getCurrency()));
            holder.price_view.setText(price);
        } else {
            holder.price_view.setVisibility(View.GONE);
        }

        // A failed download and a missing URL both end with the placeholder chosen from the
        // contract id.
        if (object.getPictureUrl() != null && !object.getPictureUrl().isEmpty()) {

            Picasso.get()
                    .load(object.getPictureUrl())
                    .into(holder.providerLogo, new Callback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            setImageLogoDefault(object.getContractId(), holder.providerLogo);
                        }
                    });

        } else {
            // Cancels any load still pending from an earlier bind of this recycled view, so it
            // cannot later replace the placeholder.
            Picasso.get().cancelRequest(holder.providerLogo);
            setImageLogoDefault(object.getContractId(), holder.providerLogo);
        }
    }

    /**
     * Ids other than the e-money and gaming contracts get the license drawable.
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
     * Returns the live list, not a copy; direct edits to it skip the notify calls.
     */
    public List<EmoneyProductPrices> getItems() {
        return items;
    }

    /**
     * Runs removals, then additions, then moves, matching entries by equals. Example: items [A,B]
     * and models [B,C] give [B] after removals, then [B,C] once C is inserted at 1, and no moves
     * are needed.
     */
    public void animateTo(List<EmoneyProductPrices> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EmoneyProductPrices> newModels) {
        // Runs backwards so each removal leaves the indices still to be visited unchanged.
        for (int i = items.size() - 1; i >= 0; i--) {
            final EmoneyProductPrices model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<EmoneyProductPrices> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EmoneyProductPrices model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EmoneyProductPrices> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmoneyProductPrices model = newModels.get(toPosition);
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

    public void addItem(int position, EmoneyProductPrices model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing and re-inserting leaves the entry at toPosition, matching what notifyItemMoved
     * reports.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final EmoneyProductPrices model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
