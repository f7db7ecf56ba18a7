/*
 * Binds a list of Products to a RecyclerView and always adds one extra footer row after the last
 * product, which shows a status message when one is set. Each product row loads its logo with
 * Picasso and falls back to a tinted crash icon. It also shows the name and the price in RON, and
 * a tap toggles the item's selected flag while reporting the add or remove to the
 * OnClickSelectSupplier listener. The list is either replaced wholesale through setObjectList or
 * diffed through animateTo, which runs removals, then additions, then moves.
 */
package com.fenritec.screens.home.menu.carhistory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.Products;
import com.fenritec.databinding.BottomViewInfoCrashBinding;
import com.fenritec.databinding.CarHistoryItemViewBinding;
import com.fenritec.screens.home.menu.billpay.adapter.ObjectDefaults;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterSelectProducts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Products> items = new ArrayList<>();

    Context context;

    /**
     * View type for position items.size(). Every other position gets the default type from super
     * (0), so product rows and the footer never share a type.
     */
    private static final int FOOTER_VIEW = 1;

    private final OnClickSelectSupplier mListenerSupplier;

    /**
     * Read only while binding a footer with non-empty status text. The setter notifies nothing, so
     * a change shows only when the footer is next rebound.
     */
    private boolean statusView;

    /**
     * Footer message. Null or empty hides the footer layout, and like statusView it takes effect
     * only on the next bind.
     */
    private String statusInfo;


    /**
     * The listener may be null. Both click handlers check it before calling and otherwise do
     * nothing.
     */
    public AdapterSelectProducts(Context context, OnClickSelectSupplier listenerSupplier) {
        this.context = context;
        this.mListenerSupplier = listenerSupplier;

    }


    public boolean isStatusView() {
        return statusView;
    }

    public void setStatusView(boolean statusView) {
        this.statusView = statusView;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }


    /**
     * The footer is enabled exactly when statusView is false.
     */
    private void setActivateView(ConstraintLayout statusView) {
        statusView.setEnabled(!isStatusView());
    }

    @Override
    public int getItemViewType(int position) {
        // Products fill positions 0 to size-1, so the footer sits one past the last product. With
        // an empty list it is position 0 and the only row.
        if (position == items.size()) {
            // This is where we'll add footer.
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Because the footer comes after every product, an index in items is also the adapter position
     * passed to the notify call.
     */
    public void addItem(int position, Products model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The item is removed before it is reinserted, so toPosition is an index into the shortened
     * list, matching notifyItemMoved semantics.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Products model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Walks backwards so that removing index i does not shift the items still to be checked.
     * Membership uses Products.equals.
     */
    private void applyAndAnimateRemovals(List<Products> newModels) {
        for (int i = items.size() - 1; i >= 0; i--) {
            final Products model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Inserts each missing model at its index in newModels. After removals, for example, items
     * [A,C] with new [A,B,C] inserts B at 1, giving [A,B,C].
     */
    private void applyAndAnimateAdditions(List<Products> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Products model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Walks from the last target index down and moves each model found elsewhere into place.
     * Example: items [B,A] with new [A,B]: toPosition 1 finds B at 0 and moves it, giving [A,B];
     * then A is already at 0.
     */
    private void applyAndAnimateMovedItems(List<Products> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Products model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * The order matters: removals first leave only kept items, so the insert indices and move
     * positions computed afterwards refer to the current list.
     */
    public void animateTo(List<Products> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the live list. Edits made through it bypass every notify call.
     */
    public List<Products> getItems() {
        return this.items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the footer or product layout from the view type set in getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FOOTER_VIEW) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            BottomViewInfoCrashBinding layoutAmountBinding = BottomViewInfoCrashBinding.inflate(inflater, parent, false);
            viewHolder = new ViewHolderFooter(layoutAmountBinding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CarHistoryItemViewBinding layoutAmountBinding = CarHistoryItemViewBinding.inflate(inflater, parent, false);
            viewHolder = new ViewHolderItemProduct(layoutAmountBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderItemProduct) {
            Products item = items.get(position);

            // A recycled holder may still carry the fallback tint, so the filter is cleared before
            // loading a real logo.
            if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
                ((ViewHolderItemProduct) holder).providerLogo.setColorFilter(null);
                Picasso.get()
                        .load(item.getLogoUrl())
                        .into(((ViewHolderItemProduct) holder).providerLogo, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            // If the load fails, the row gets the same tinted crash icon as a row
                            // without a URL.
                            @Override
                            public void onError(Exception e) {
                                ((ViewHolderItemProduct) holder).providerLogo
                                        .setColorFilter(ContextCompat.getColor(context, R.color.secondary_text_emoney),
                                                android.graphics.PorterDuff.Mode.SRC_IN);

                                ((ViewHolderItemProduct) holder).providerLogo.setImageResource(R.drawable.ic_car_crash);
                            }
                        });


            } else {
                // Cancels any earlier Picasso load into this recycled view, so a late success
                // cannot overwrite the fallback icon.
                Picasso.get().cancelRequest(((ViewHolderItemProduct) holder).providerLogo);
                ((ViewHolderItemProduct) holder).providerLogo
                        .setColorFilter(ContextCompat.getColor(context, R.color.secondary_text_emoney),
                                android.graphics.PorterDuff.Mode.SRC_IN);

                ((ViewHolderItemProduct) holder).providerLogo.setImageResource(R.drawable.ic_car_crash);

            }
            ((ViewHolderItemProduct) holder).textLabel.setText((CharSequence) ObjectDefaults.nonNullOrDefault(item.getName(), ""));
            ((ViewHolderItemProduct) holder).amount.setText(String.format(Locale.US, "%s %s",
                    AmountFormatter.doubleToStringDecimals( item.getPrice()), "RON"));

            // Sets the check image from the item's own flag, so a recycled row shows the current
            // item's state rather than the previous one.
            if (item.getSelected()){
                ((ViewHolderItemProduct) holder).selectorCheck.setImageResource(R.drawable.selected_provider);
            }else {
                ((ViewHolderItemProduct) holder).selectorCheck.setImageResource(R.drawable.unselected_provider);
            }

            ((ViewHolderItemProduct) holder).layoutItemView.setOnClickListener(itemClick -> {
                // With no listener a tap changes nothing, not even the flag. Otherwise the
                // listener is told first, then the flag and icon flip in place without a notify.
                if (mListenerSupplier != null) {
                    if(!item.getSelected()){
                        mListenerSupplier.onAddProduct(item);
                        item.setSelected(true);
                        ((ViewHolderItemProduct) holder).selectorCheck.setImageResource(R.drawable.selected_provider);
                    }else {
                        mListenerSupplier.onRemoveProduct(item);
                        item.setSelected(false);
                        ((ViewHolderItemProduct) holder).selectorCheck.setImageResource(R.drawable.unselected_provider);
                    }
                }
            });
            /**check on more details*/
            if (item.getProductDetails() != null && !item.getProductDetails().isEmpty()){
                ((ViewHolderItemProduct) holder).seeDetails.setVisibility(View.VISIBLE);
                ((ViewHolderItemProduct) holder).seeDetails.setOnClickListener(view -> {
                    if (mListenerSupplier != null){
                        // The title passed may be null when the name is null, unlike the row
                        // label, which falls back to an empty string.
                        mListenerSupplier.onSeeDetails(item.getProductDetails(), (String) ObjectDefaults.nonNullOrDefault(item.getName(),null));
                    }
                });
            }else {
                ((ViewHolderItemProduct) holder).seeDetails.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderFooter) {

            // The footer row always exists, but its layout is visible only when there is status
            // text.
            if (getStatusInfo() != null && !getStatusInfo().isEmpty()) {

                ((ViewHolderFooter) holder).statusLayout.setVisibility(View.VISIBLE);

                // Applied only in the visible branch, so a hidden footer keeps whatever enabled
                // state it last had.
                setActivateView(((ViewHolderFooter) holder).statusLayout);

                ((ViewHolderFooter) holder).textInfo.setText(getStatusInfo());

            } else {
                ((ViewHolderFooter) holder).statusLayout.setVisibility(View.GONE);
            }

        }//end else

    }

    @Override
    public int getItemCount() {
        // Both branches give items.size() + 1, so there is always exactly one footer row.
        if (items.isEmpty()) {
            return 1;
        } else
            return items.size() + 1;
    }

    /**
     * Copies the element references into the adapter's own list, so later changes to objectList
     * itself do not alter the adapter. A full refresh is used instead of diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<Products> objectList) {
        items.clear();
        items.addAll(objectList);
        notifyDataSetChanged();
    }

    /**
     * Caches the product row's views from its binding so onBindViewHolder avoids repeated lookups.
     */
    public static class ViewHolderItemProduct extends RecyclerView.ViewHolder {
        ImageView providerLogo;
        TextView textLabel;
        TextView amount;
        CardView layoutItemView;
        ImageView selectorCheck;
        TextView seeDetails;

        public ViewHolderItemProduct(CarHistoryItemViewBinding layoutAmountBinding) {
            super(layoutAmountBinding.getRoot());
            textLabel = layoutAmountBinding.textLabel;
            providerLogo = layoutAmountBinding.providerLogo;
            amount = layoutAmountBinding.textAmount;
            layoutItemView = layoutAmountBinding.layoutItemView;
            selectorCheck = layoutAmountBinding.ivStateChecked;
            // Clears any tint from the layout at creation. Later, onBindViewHolder sets or clears
            // the filter for each item.
            providerLogo.setColorFilter(null);
            providerLogo.setImageTintList(null);
            seeDetails = layoutAmountBinding.actionText;
        }
    }

    /**
     * Holds the footer's status layout and message text.
     */
    public static class ViewHolderFooter extends RecyclerView.ViewHolder {

        ConstraintLayout statusLayout;
        TextView textInfo;

        public ViewHolderFooter(BottomViewInfoCrashBinding layoutAmountBinding) {
            super(layoutAmountBinding.getRoot());
            textInfo = layoutAmountBinding.textInfoAdd;
            statusLayout = layoutAmountBinding.statusLayout;
        }
    }

    /**
     * Row callbacks. Add and remove are called before the item's selected flag changes, so they
     * see its previous state.
     */
    public interface OnClickSelectSupplier {
        void onAddProduct(Products providerItem);
        void onRemoveProduct(Products providerItem);
        void onSeeDetails(String details, String textTitle);
    }

}//END CLASS
