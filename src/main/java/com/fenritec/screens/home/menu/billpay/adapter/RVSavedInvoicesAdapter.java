/*
 * Lists saved invoices from DashBoardDataResponse entries as fixed-width cards showing a provider
 * logo, the provider name, an invoice name or account identifier and, when positive, the total due
 * in Lei. A status of 35 switches a card to a processing look with an icon and an orange amount
 * badge. The items list is shared by binding, counting and the update paths: setObjectList
 * replaces it, animateTo diffs it in remove, add and move passes, and addUniqueItem inserts only
 * when no entry has the same id. Tapping a card hands its entry to OnClickSavedInvoice.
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
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ProviderItemListSavedInvoicesBinding;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.utils.ViewUtils;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RVSavedInvoicesAdapter extends RecyclerView.Adapter<RVSavedInvoicesAdapter.ViewHolder> {

    public final int menuRow = 0;
    Context context;
    ArrayList<DashBoardDataResponse> items = new ArrayList<>();
    private final OnClickSavedInvoice mListenerSupplier;

    public interface OnClickSavedInvoice {
        void onSavedInvoice(DashBoardDataResponse dashBoardDataResponse);
    }

    public RVSavedInvoicesAdapter(Context context, OnClickSavedInvoice mListenerSupplier) {
        this.context = context;
        this.mListenerSupplier = mListenerSupplier;
    }

    /**
     * Builds and shows a WarningDialog on this adapter's context with the given title, message and
     * OK listener.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener okButtonListener) {

        WarningDialog alertDialog = new WarningDialog(context);
        alertDialog.setTitleAndMessage(title, message);
        alertDialog.setOkButtonListener(okButtonListener);
        alertDialog.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textLabel, textInfo, amount;
        ImageView providerLogo;
        CardView layoutItemView;

        /**
         * Sizes each card once, when the holder is created: 15dp left and bottom margins, and a
         * width of 87% of the screen width reported by QrShop. For example, a 1080 px wide screen
         * gives 1080 × 0.87 = 939.6, truncated to 939 px.
         */
        public ViewHolder(ProviderItemListSavedInvoicesBinding binding) {
            super(binding.getRoot());
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;
            amount = binding.textAmount;

            ((ViewGroup.MarginLayoutParams) layoutItemView.getLayoutParams())
                    .setMargins(ViewUtils.dpToPx(15), 0, 0, ViewUtils.dpToPx(15)
                    );
            // The margins were changed on the existing params in place, so a layout pass is
            // requested for them to take effect.
            layoutItemView.requestLayout();

            float percent = QrShop.getScreenWidthSize() * 0.87F;

            ViewGroup.LayoutParams listParam = layoutItemView.getLayoutParams();
            listParam.width = (int) percent;

            layoutItemView.setLayoutParams(listParam);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DashBoardDataResponse> objects) {
        this.items.clear();
        this.items.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Removes stale entries, inserts new ones at their target index, then moves the rest into
     * order, notifying each change so it animates; membership is by DashBoardDataResponse.equals.
     */
    public void animateTo(List<DashBoardDataResponse> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<DashBoardDataResponse> newModels) {
        // Goes backwards so each removal leaves the indices still to visit unchanged.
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
        // Walks from the end, moving an entry whose first matching index differs from its place in
        // newModels.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DashBoardDataResponse model = newModels.get(toPosition);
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

    public void addItem(int position, DashBoardDataResponse model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Unlike addItem, this matches by id rather than equals: if any existing entry has the same
     * id, nothing is inserted or notified. Example: with ids [4, 7], adding id 7 is skipped, while
     * adding id 9 at position 0 gives [9, 4, 7].
     */
    public void addUniqueItem(int position, DashBoardDataResponse model) {
        boolean added = true;

        for(DashBoardDataResponse item: items){
            if (item.getId() == model.getId()){
                added = false;

                if (items.size() == 0){
                    added = true;
                }
                break;
            }
        }

        if (added)  {
            items.add(position, model);
            notifyItemInserted(position);
        }
    }

    /**
     * Removal then reinsertion places the entry at toPosition in the shortened list, and is
     * reported as one move.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final DashBoardDataResponse model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<DashBoardDataResponse> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public DashBoardDataResponse getItemAtPos(int pos) {
        return items.get(pos);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProviderItemListSavedInvoicesBinding binding = ProviderItemListSavedInvoicesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DashBoardDataResponse item = items.get(position);
        String providerName = item.getProviderName();
        String facName = item.getName();
        String accountNumber = item.getIdentifier();

        // A non-empty logo URL is loaded with Picasso; otherwise any pending load on this recycled
        // view is cancelled so it cannot replace the placeholder logo.
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {

            Picasso.get()
                    .load(item.getLogo())
                    .into(holder.providerLogo);
        } else {
            Picasso.get().cancelRequest(holder.providerLogo);
            holder.providerLogo.setImageResource(R.drawable.no_company_logo);
        }

        // Amount and commission are summed as ints and shown only when the total is positive.
        // Example: amount 1500 and commission 250 give 1750, which is divided by 100 to 17.5 and
        // formatted by AmountFormatter before the Lei suffix.
        if (item.getAmount().intValue() + item.getCommission().intValue() > 0) {

            holder.amount.setVisibility(View.VISIBLE);
            String unavailable = String.format(Locale.getDefault(),
                    "%s %s",
                    AmountFormatter.doubleToStringDecimals((item.getAmount().intValue() + item.getCommission().intValue()) / 100d),
                    "Lei");

            holder.amount.setText(unavailable);

        } else {
            holder.amount.setVisibility(View.GONE);
        }

        // Status 35 gets the processing_payment icon, an orange rounded amount background and 10dp
        // side padding; every other status resets all three, since a recycled holder may still
        // show them.
        if (item.getDbStatusId() == 35) {

            holder.textLabel
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.processing_payment, 0);
            holder.amount.setBackgroundResource(R.drawable.shape_rounded_my_providers_amount_orange);
            holder.amount.setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0);
        } else {
            holder.textLabel
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amount.setBackgroundResource(0);
            holder.amount.setPadding(0, 0, 0, 0);
        }

        // A null provider name is shown as empty text so a recycled holder does not keep its old
        // name.
        if (providerName != null) {
            holder.textLabel.setText(providerName);

        } else holder.textLabel.setText("");

        // The info line prefers the invoice name, then a non-empty identifier, and is hidden when
        // neither is present; a non-null empty name is still shown.
        if (facName != null) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(facName);

        } else if (accountNumber != null && !accountNumber.isEmpty()) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(accountNumber);
        } else {
            holder.textInfo.setVisibility(View.GONE);
        }

        // The listener receives the entry captured at bind time; a null listener makes taps do
        // nothing.
        holder.layoutItemView.setOnClickListener(view -> {
            if (mListenerSupplier != null) {
                mListenerSupplier.onSavedInvoice(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null
               ? 0
               : items.size();
    }
}
