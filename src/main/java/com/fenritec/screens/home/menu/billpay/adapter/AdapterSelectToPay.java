/*
 * Shows the bills a user can pick to pay, each as a card with a provider logo, a name, an info
 * line, a net amount and a selection check mark. Selection state is stored on each
 * DashBoardDataResponse itself. A tap reports the change through onAddClickSupplier or
 * onRemoveClickSupplier, flips the item's selected flag and updates the check mark directly. The
 * rows in items are changed either all at once with setObjectList or by animateTo, which removes,
 * adds and then moves rows through the item-level notify calls.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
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
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.databinding.SelectToPayItemListBinding;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterSelectToPay extends RecyclerView.Adapter<AdapterSelectToPay.ViewHolder> {
    final public int menuRow = 0;
    /**
     * Live backing list returned by getItems; setObjectList refills this instance instead of
     * replacing it.
     */
    ArrayList<DashBoardDataResponse> items = new ArrayList<>();
    Context context;
    private final OnClickSelectSupplier mListenerSupplier;

    public AdapterSelectToPay(Context context, OnClickSelectSupplier mListenerSupplier) {
        this.context = context;
        this.mListenerSupplier = mListenerSupplier;
    }

    public void addItem(int position, DashBoardDataResponse model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DashBoardDataResponse model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Same three passes: removals, then additions at their new indexes, then moves. With items
     * [X,Y] and models [Y,Z], X is removed to give [Y], Z is added at index 1 to give [Y,Z], and
     * no move is needed. Matching goes through contains and indexOf, so the item type's equality
     * defines the same row.
     */
    public void animateTo(List<DashBoardDataResponse> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<DashBoardDataResponse> newModels) {
        // The backward loop keeps unvisited indexes valid after each removal.
        for (int i = items.size() - 1; i >= 0; i--) {
            final DashBoardDataResponse model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<DashBoardDataResponse> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final DashBoardDataResponse model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<DashBoardDataResponse> newModels) {
        // Items missing from the list (index -1) or already in place are left alone.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DashBoardDataResponse model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @NonNull
    @Override
    public AdapterSelectToPay.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectToPayItemListBinding binding = SelectToPayItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterSelectToPay.ViewHolder holder, int position) {
        DashBoardDataResponse item = items.get(position);
        String name = item.getName();
        String providerName = item.getProviderName();
        String identifier = item.getIdentifier();
        // The shown amount is amount plus commission minus pending amount, divided by 100. For
        // 5000, 150 and 1000 this gives 4150, passed on as 41.5 and shown with Lei. Locale.US
        // fixes the format locale whatever the device setting.
        String amountText = String.format(Locale.US, "%s %s", AmountFormatter.doubleToStringDecimals((item.getAmount() + item.getCommission() - item.getPendingAmount()) / 100.0), "Lei");

        // With a logo URL, Picasso loads it. Otherwise any pending request is cancelled first, so
        // a late load cannot replace the placeholder on a recycled view.
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            Picasso.get().load(item.getLogo()).into(holder.providerLogo);
        } else {
            Picasso.get().cancelRequest(holder.providerLogo);
            holder.providerLogo.setImageResource(R.drawable.no_company_logo);
        }

        if (providerName != null) {
            holder.textLabel.setText(providerName);
        } else holder.textLabel.setText("");
        holder.amount.setText(amountText);

        // A BP_ONLINE provider type shows the configured-provider icon; any other type hides the
        // icon view.
        if (item.getProviderType().equals("BP_ONLINE")) {
            holder.ivType.setVisibility(View.VISIBLE);
            holder.ivType.setImageResource(R.drawable.configured_provider_bill);
        } else holder.ivType.setVisibility(View.GONE);


        // The info line prefers name, falls back to a non-empty identifier, and is hidden when
        // neither is present. An empty name still counts as present.
        if (name != null) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(name);
        } else {
            if (identifier != null && !identifier.isEmpty()) {
                holder.textInfo.setVisibility(View.VISIBLE);
                holder.textInfo.setText(identifier);
            } else {
                holder.textInfo.setVisibility(View.GONE);
            }
        }

        // The check mark mirrors the flag stored on the item, so the selection survives recycling
        // and rebinding.
        if (item.isSelected())
            holder.selectorCheck.setImageResource(R.drawable.selected_provider);
        else holder.selectorCheck.setImageResource(R.drawable.unselected_provider);

        // Toggles selection only when a listener is set; with none, taps do nothing. The listener
        // is told before the flag changes, and the icon is updated in place without a notify call.
        holder.layoutItemView.setOnClickListener(v -> {
            if (mListenerSupplier != null) {


                if (!item.isSelected()) {
                    mListenerSupplier.onAddClickSupplier(item);
                    item.setSelected(true);
                    holder.selectorCheck.setImageResource(R.drawable.selected_provider);
                } else {
                    mListenerSupplier.onRemoveClickSupplier(item);
                    item.setSelected(false);
                    holder.selectorCheck.setImageResource(R.drawable.unselected_provider);
                }
            }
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

    public List<DashBoardDataResponse> getItems() {
        return items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DashBoardDataResponse> objectList) {
        this.items.clear();
        this.items.addAll(objectList);
        notifyDataSetChanged();
    }


    /**
     * Receives each selection change: onAddClickSupplier when an item becomes selected,
     * onRemoveClickSupplier when it is deselected.
     */
    public interface OnClickSelectSupplier {
        void onAddClickSupplier(DashBoardDataResponse item);

        void onRemoveClickSupplier(DashBoardDataResponse item);
    }

    /**
     * View references for one bill card, copied from the generated binding; selectorCheck is the
     * check mark and ivType the online-provider icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textLabel, textInfo, amount;
        ImageView providerLogo;
        CardView layoutItemView;
        ImageView selectorCheck;
        ImageView ivType;

        public ViewHolder(SelectToPayItemListBinding binding) {
            super(binding.getRoot());
            this.textLabel = binding.textLabel;
            this.textInfo = binding.textInfo;
            this.providerLogo = binding.providerLogo;
            this.amount = binding.textAmount;
            this.layoutItemView = binding.layoutItemView;
            this.selectorCheck = binding.ivStateChecked;
            this.ivType = binding.ivType;
        }
    }
}
