/*
 * Shows MenuItem providers in a RecyclerView, each row with a logo, a name and an optional price,
 * and passes row clicks to the OnClickSelectSupplier listener. The list can be replaced whole
 * through setObjectList or reshaped into a target list by animateTo, which runs removals, then
 * additions, then moves, so every change is reported with its own notify call. All rows use one
 * view type and one layout.
 */
package com.fenritec.screens.home.menu.bridgetax.adapter;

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
import com.fenritec.api.model.MenuItem;
import com.fenritec.databinding.FragmentRechargeSelectCreditItemBinding;
import com.fenritec.screens.home.menu.billpay.adapter.ObjectDefaults;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/******
 *
 * AdapterTaxesProviders - adapter for tax providers.
 * Any changes of the internal state are reported by calling the notifyXXX Functions (e.g: notifyItemInserted).
 *
 ******/
public class AdapterTaxesProviders extends RecyclerView.Adapter<AdapterTaxesProviders.ViewHolder> {

    /**
     * Listener informed when a supplier item is clicked.
     */
    public interface OnClickSelectSupplier {
        void onClickSupplier(MenuItem item);
    }

    /**
     * May be null, in which case row clicks do nothing.
     */
    private final OnClickSelectSupplier mListenerSupplier;
    Context context;
    /**
     * The only view type getItemViewType returns, so all rows share one layout.
     */
    public final int menuRow = 0;
    ArrayList<MenuItem> items = new ArrayList<>();

    public AdapterTaxesProviders(Context mContext, OnClickSelectSupplier item) {
        this.context = mContext;
        this.mListenerSupplier = item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewCredit, mTextViewPrice;
        ImageView providerLogo;
        CardView layoutItemView;


        public ViewHolder(FragmentRechargeSelectCreditItemBinding binding) {
            super(binding.getRoot());
            mTextViewCredit = binding.textViewCredit;
            mTextViewPrice = binding.textViewPrice;
            providerLogo = binding.logoCity;
            layoutItemView = binding.layout1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return menuRow;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentRechargeSelectCreditItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null entry returns early and leaves the holder's views as they were.
        MenuItem item = items.get(position);

        if (item == null) {
            return;
        }

        int img = item.getImageRes();
        String text1 = item.getText1();

        // Cancels any Picasso load still pending on this recycled ImageView, so an earlier item's
        // logo cannot arrive later and replace the one set below.
        Picasso.get().cancelRequest(holder.providerLogo);
        // Logo order: a non-zero local resource id, then the placeholder drawable when the logo
        // URL is null or empty, otherwise the URL loaded through Picasso.
        if (img != 0) {
            holder.providerLogo.setImageResource(img);
        } else if (item.getLogo() == null || item.getLogo().isEmpty()) {
            holder.providerLogo.setImageResource(R.drawable.no_company_logo);
        } else {
            Picasso.get().load(item.getLogo()).into(holder.providerLogo);
        }

        // The price shows only for a positive amount with a non-null type, and DONATIONS_TREE
        // items hide it even then.
        if (item.getAmount() != null && item.getType() != null && item.getAmount().intValue() > 0) {
            if(item.getType().equalsIgnoreCase("DONATIONS_TREE")){
                holder.mTextViewPrice.setVisibility(View.GONE);
            }else {
                holder.mTextViewPrice.setVisibility(View.VISIBLE);
                // amount is stored in hundredths
                double amount = item.getAmount().intValue() / 100.0;
                // For an amount of 1250 the value is 12.5, and the text is that number as
                // formatted by AmountFormatter, a space, then Lei.
                String priceText = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(amount), "Lei");
                holder.mTextViewPrice.setText(priceText);
            }
        } else {
            holder.mTextViewPrice.setVisibility(View.GONE);
        }
        // A null name shows as empty text.
        holder.mTextViewCredit.setText((CharSequence) ObjectDefaults.nonNullOrDefault(text1,""));
        // The lambda keeps this position's item, so a click reports the item bound here.
        holder.layoutItemView.setOnClickListener(v -> {
            if (mListenerSupplier != null) {
                mListenerSupplier.onClickSupplier(item);
            }
        });
    }
    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(final List<MenuItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; editing it without a notify call leaves the view
     * out of step.
     */
    public List<MenuItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * position must be from 0 to the current size, or ArrayList throws IndexOutOfBoundsException.
     */
    public void addItem(int position, MenuItem menuItem) {
        items.add(position, menuItem);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * toPosition counts in the list after the removal: moving 0 to 2 in [A, B, C] gives [B, C, A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MenuItem model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: removals leave only items present in the target, additions insert the missing
     * ones at their target index, and moves put the rest in target order; membership uses MenuItem
     * equals.
     */
    public void animateTo(List<MenuItem> items) {
        applyAndAnimateRemovals(items);
        applyAndAnimateAdditions(items);
        applyAndAnimateMovedItems(items);
    }

    private void applyAndAnimateRemovals(List<MenuItem> newModels) {
        // Walks backwards so removing index i does not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final MenuItem model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MenuItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MenuItem model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MenuItem> newModels) {
        // Walks the target from its end and moves each item found in the list to its target index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MenuItem model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Builds a WarningDialog on the adapter's context with the given title, message and OK
     * listener, then shows it.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener okButtonListener) {
        WarningDialog warningDialog = new WarningDialog(context);
        warningDialog.setTitleAndMessage(title, message);
        warningDialog.setOkButtonListener(okButtonListener);
        warningDialog.show();
    }
}
