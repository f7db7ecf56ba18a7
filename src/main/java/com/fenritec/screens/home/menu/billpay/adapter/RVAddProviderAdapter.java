/*
 * Shows a selectable list of bill providers in a RecyclerView, with alphabet header rows (items
 * whose header type is 1) between the provider rows. The list can be replaced wholesale with
 * setObjectList or diffed with animateTo, which removes, inserts and then moves entries so the
 * RecyclerView animates each change. Provider rows show a logo from a local resource, a remote URL
 * via Picasso or a fallback drawable. Tapping a provider row flips the item's selected flag and
 * reports the change through OnClickSelectSupplier. The items list is shared state: binding,
 * counting and each diff step read it, and getItems hands out that same list.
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
import com.fenritec.api.model.MenuItem;
import com.fenritec.databinding.ItemHeaderAlphabetBinding;
import com.fenritec.databinding.ProviderAddItemListBinding;
import com.fenritec.screens.warningDialog.WarningDialog;

import java.util.ArrayList;
import java.util.List;

public class RVAddProviderAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<MenuItem> items = new ArrayList<>();

    /**
     * Receives the add and remove callbacks from row taps; when null, taps on provider rows do
     * nothing.
     */
    private final OnClickSelectSupplier mListenerSupplier;

    /**
     * Called on a provider row tap: onAddClickSupplier when the item was unselected,
     * onRemoveClickSupplier when it was selected, each before the item's flag is flipped.
     */
    public interface OnClickSelectSupplier {
        void onAddClickSupplier(MenuItem menuItem);
        void onRemoveClickSupplier(MenuItem menuItem);
    }

    public RVAddProviderAdapter(Context context, OnClickSelectSupplier mListenerSupplier) {
        this.context = context;
        this.mListenerSupplier = mListenerSupplier;
    }

    /**
     * Builds and shows a WarningDialog on the adapter's context with the given title, message and
     * OK listener.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener okButtonListener) {

        WarningDialog alertDialog = new WarningDialog(context);
        alertDialog.setTitleAndMessage(title, message);
        alertDialog.setOkButtonListener(okButtonListener);
        alertDialog.show();
    }

    /**
     * Caches the views of one provider row, including the check image that reflects the item's
     * selected state.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView textLabel, textInfo;
        ImageView providerLogo, selectorCheck;
        CardView layoutItemView;

        public ViewHolderItem(ProviderAddItemListBinding binding) {
            super(binding.getRoot());
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;

            selectorCheck = binding.ivStateChecked;
        }
    }

    /**
     * Holds the single text view of an alphabet header row.
     */
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView textHeader;

        public ViewHolderHeader(ItemHeaderAlphabetBinding binding) {
            super(binding.getRoot());
            textHeader = binding.headerAlphabet;
        }
    }

    /**
     * Maps header items (header type 1) to view type 1 and every other item to 0;
     * onCreateViewHolder relies on the same two values.
     */
    @Override
    public int getItemViewType(int position) {
        return (items.get(position).getHeaderType() == 1)
                ? 1
                : 0;
    }

    /**
     * Replaces the whole list and redraws every row without item animations; the elements of
     * objects are copied into the adapter's own list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<MenuItem> objects) {
        items.clear();
        items.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Turns the current list into models in three passes, and the order matters: additions insert
     * at their target index only after stale items are gone, and the move pass then puts survivors
     * in place. Example: current [A,B,C], new [C,A,D]; removals drop B giving [A,C], additions
     * insert D at 2 giving [A,C,D], and the move pass shifts A from 0 to 1, ending at [C,A,D].
     */
    public void animateTo(List<MenuItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Walks backwards so removing index i does not shift the indices still to be visited;
     * membership uses MenuItem.equals through contains.
     */
    private void applyAndAnimateRemovals(List<MenuItem> newModels) {
        for (int i = items.size() - 1; i >= 0; i--) {
            final MenuItem model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MenuItem> newModels) {
        // Inserts each model not yet present at the index it has in newModels.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MenuItem model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MenuItem> newModels) {
        // Walks newModels from the end and moves any item whose current index differs from its
        // target; indexOf finds the first equal item, so duplicates match their first occurrence.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MenuItem model = newModels.get(toPosition);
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

    public void addItem(int position, MenuItem model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removes and then reinserts so the item lands at toPosition in the shortened list, and
     * reports a single move rather than a removal plus an insertion.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MenuItem model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns the adapter's live list, not a copy; changing it without a notify call leaves the
     * RecyclerView out of step with it.
     */
    public List<MenuItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates a header row; any other value inflates a provider row.
        if (viewType == 1) {
            ItemHeaderAlphabetBinding binding = ItemHeaderAlphabetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderHeader(binding);
        } else {
            ProviderAddItemListBinding binding = ProviderAddItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderItem(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MenuItem item = items.get(position);
        if (holder instanceof ViewHolderItem) {
            int imageMenu = item.getImageRes();
            String textLabel = item.getText1();
            String textInfo = item.getText2();

            // Cancels any Picasso load still pending for this recycled ImageView so it cannot
            // overwrite the image set below.
            Picasso.get().cancelRequest(((ViewHolderItem) holder).providerLogo);
            // A non-zero local resource wins over the remote logo URL; a null or empty URL falls
            // back to no_company_logo.
            if (imageMenu != 0)
                ((ViewHolderItem) holder).providerLogo.setImageResource(imageMenu);
             else {
                if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                    Picasso.get()
                            .load(item.getLogo())
                            .into(((ViewHolderItem) holder).providerLogo);
                } else ((ViewHolderItem) holder).providerLogo.setImageResource(R.drawable.no_company_logo);
            }


            if (textLabel != null)
                ((ViewHolderItem) holder).textLabel.setText(textLabel);
            else ((ViewHolderItem) holder).textLabel.setText("");

            // BP_ONLINE items get the provider_unset drawable at the end of the label; other items
            // clear it, since a recycled holder may still carry it.
            if (item.getType().equals("BP_ONLINE")) {
                ((ViewHolderItem) holder).textLabel
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.provider_unset, 0);
            } else {
                ((ViewHolderItem) holder).textLabel
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A null secondary text hides the info line entirely instead of leaving an empty gap.
            if (textInfo != null) {
                ((ViewHolderItem) holder).textInfo.setText(textInfo);
                ((ViewHolderItem) holder).textInfo.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderItem) holder).textInfo.setVisibility(View.GONE);
            }
            // The check image is set on every bind because holders are reused across items.
            if (item.isSelected())
                ((ViewHolderItem) holder).selectorCheck.setImageResource(R.drawable.selected_provider);
            else
                ((ViewHolderItem) holder).selectorCheck.setImageResource(R.drawable.unselected_provider);
            ((ViewHolderItem) holder).layoutItemView.setOnClickListener(view -> {
                // The listener is told before the flag flips, so it sees the item in its pre-tap
                // state; the check image is updated directly instead of through a notify call.
                if (mListenerSupplier != null) {
                    if (!item.isSelected()) {
                        mListenerSupplier.onAddClickSupplier(item);
                        item.setSelected(true);
                        ((ViewHolderItem) holder).selectorCheck.setImageResource(R.drawable.selected_provider);
                    } else {
                        mListenerSupplier.onRemoveClickSupplier(item);
                        item.setSelected(false);
                        ((ViewHolderItem) holder).selectorCheck.setImageResource(R.drawable.unselected_provider);
                    }
                }
            });
        } else if (holder instanceof ViewHolderHeader) {
            ((ViewHolderHeader) holder).textHeader.setText(item.getText1());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
