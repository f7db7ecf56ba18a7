/*
 * Shows a list of bill-pay providers as cards in a RecyclerView, each with a logo, a label, an
 * optional info line and, for offline providers, an amount. The rows live in items. Callers either
 * replace them all with setObjectList or move toward a new list with animateTo. animateTo runs
 * removals, then additions, then moves, through addItem, removeItem and moveItem, so RecyclerView
 * is told of each change as it happens. Each bound card passes its item to the
 * OnClickSelectSupplier callback when tapped.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.model.MenuItem;
import com.fenritec.databinding.ProviderItemListBinding;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterProviders extends RecyclerView.Adapter<AdapterProviders.ViewHolder> {
    /**
     * Only view type returned by getItemViewType, so every row is inflated from the same layout.
     */
    final public int menuRow = 0;
    /**
     * Backing list, kept as the same instance for the adapter's life: setObjectList clears and
     * refills it rather than replacing it, and getItems hands out this live list.
     */
    ArrayList<MenuItem> items = new ArrayList<>();
    Context context;
    /**
     * May be null; the click handler checks before calling it.
     */
    private final OnClickSelectSupplier mListenerSupplier;

    public AdapterProviders(Context context, OnClickSelectSupplier mListenerSupplier) {
        this.context = context;
        this.mListenerSupplier = mListenerSupplier;
    }

    public void addItem(int position, MenuItem model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final MenuItem model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: removals leave only items present in models, additions insert the missing
     * ones at their target indexes, and moves fix the rest. Example: items [A,B,C] and models
     * [C,A] remove B to give [A,C], add nothing, then move A from 0 to 1 to give [C,A]. Matching
     * uses contains and indexOf, so the item type's equality decides what counts as the same row.
     */
    public void animateTo(List<MenuItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<MenuItem> newModels) {
        // Walks backward so that removing index i does not shift the indexes still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final MenuItem model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MenuItem> newModels) {
        // Inserts each missing item at its index in the new list; the earlier removals and
        // insertions keep both lists aligned up to that index.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MenuItem model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MenuItem> newModels) {
        // Walks from the end and moves each item to its target index when it sits elsewhere; items
        // not found (index -1) are skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MenuItem model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @NonNull
    @Override
    public AdapterProviders.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProviderItemListBinding binding = ProviderItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterProviders.ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        int imageRes = item.getImageRes();
        String text1 = item.getText1();
        String text2 = item.getText2();

        // Cancels any Picasso load still pending for this recycled ImageView, so it cannot
        // overwrite the image set below.
        Picasso.get().cancelRequest(holder.providerLogo);
        // A local drawable wins over the logo URL; with neither, the placeholder logo is shown.
        if (imageRes != 0) {
            holder.providerLogo.setImageResource(imageRes);
        } else if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            Picasso.get().load(item.getLogo()).into(holder.providerLogo);
        } else holder.providerLogo.setImageResource(R.drawable.no_company_logo);

        // The amount row shows only for BP_OFFLINE items with a positive amount. The value is
        // divided by 100, so 12345 is passed on as 123.45 and shown with the Lei suffix.
        if (item.getAmount() != null && item.getType() != null && item.getAmount() > 0 && item.getType().equals("BP_OFFLINE")) {
            holder.layoutAmount.setVisibility(View.VISIBLE);
            holder.amount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(item.getAmount() / 100.0), "Lei"));
        } else holder.layoutAmount.setVisibility(View.GONE);


        // Every branch sets both the text and the end drawable, so a recycled holder never keeps
        // values from a previous row.
        if (text1 != null) {
            holder.textLabel.setText(text1);
        } else holder.textLabel.setText("");

        // BP_ONLINE items get an end icon. equals is called on the constant, so a null type takes
        // the else branch.
        if ("BP_ONLINE".equals(item.getType())) {
            holder.textLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.provider_unset, 0);
        } else holder.textLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (text2 != null) {
            holder.textInfo.setText(text2);
            holder.textInfo.setVisibility(View.VISIBLE);
        } else holder.textInfo.setVisibility(View.GONE);

        // The lambda captures the item bound at this position, so the callback gets the item shown
        // on the card.
        holder.layoutItemView.setOnClickListener(v -> {
            if (mListenerSupplier != null) mListenerSupplier.onClickSupplier(item);
        });
    }

    @Override
    public int getItemViewType(int position) {
        return menuRow;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public List<MenuItem> getItems() {
        return items;
    }

    /**
     * Replaces all contents and redraws every row without animations; animateTo gives animated
     * changes instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<MenuItem> objectList) {
        this.items.clear();
        this.items.addAll(objectList);
        notifyDataSetChanged();
    }
    /**
     * Builds a WarningDialog from the adapter's context and sets the title, message and OK
     * listener before showing it.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener okButtonListener) {
        WarningDialog warningDialog = new WarningDialog(context);
        warningDialog.setTitleAndMessage(title, message);
        warningDialog.setOkButtonListener(okButtonListener);
        warningDialog.show();
    }

    public interface OnClickSelectSupplier {
        void onClickSupplier(MenuItem item);
    }

    /**
     * Holds the views of one card, taken from the generated binding so onBindViewHolder can reach
     * them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textLabel, textInfo, amount;
        ImageView providerLogo;
        CardView layoutItemView;
        LinearLayout layoutAmount;

        public ViewHolder(ProviderItemListBinding binding) {
            super(binding.getRoot());
            this.textLabel = binding.textLabel;
            this.textInfo = binding.textInfo;
            this.providerLogo = binding.providerLogo;
            this.layoutItemView = binding.layoutItemView;
            this.layoutAmount = binding.layoutAmount;
            this.amount = binding.textAmount;
        }
    }
}
