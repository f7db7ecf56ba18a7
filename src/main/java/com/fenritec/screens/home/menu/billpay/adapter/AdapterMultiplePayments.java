/*
 * A RecyclerView adapter that shows one row per bill in a multiple-payment list, with a provider
 * logo, a label, an info line, an optional amount in Lei and a "modify" action. Rows come from one
 * list, which setObjectList replaces whole or animateTo changes step by step with per-item
 * animations. onBindViewHolder works out from each item's amounts, edited flag, commission and
 * JSON details whether to show the amount and the modify action. Amounts are stored as integer
 * hundredths and divided by 100 for display. A tap on modify goes to the listener set with
 * setmListener, which receives the item and its current adapter position.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.databinding.ProviderItemListMultipleBinding;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterMultiplePayments extends RecyclerView.Adapter<AdapterMultiplePayments.ViewHolder> {
    Context context;
    ArrayList<DashBoardDataResponse> items;
    /**
     * Returned for every position, so every row uses the same view type and holder.
     */
    public final int menuRow = 0;
    /**
     * One Gson instance, reused to parse each item's details on every bind.
     */
    Gson gson = new Gson();
    /**
     * Stays null until setmListener is called; taps on modify do nothing while it is null.
     */
    private OnClickSelectSupplier mListener;

    public interface OnClickSelectSupplier {
        void onModifyAmountClick(DashBoardDataResponse item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textLabel;
        TextView textInfo;
        ImageView providerLogo;
        LinearLayout layoutAmount;
        TextView amount;
        TextView modify;

        public ViewHolder(ProviderItemListMultipleBinding binding) {
            super(binding.getRoot());
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutAmount = binding.layoutAmount;
            amount = binding.textAmount;
            modify = binding.textModify;
        }
    }

    public AdapterMultiplePayments(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DashBoardDataResponse> objectList) {
        // Clearing first means the list matches objectList exactly; a null objectList makes addAll
        // throw after the list is already empty.
        items.clear();
        items.addAll(objectList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return menuRow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProviderItemListMultipleBinding view = ProviderItemListMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DashBoardDataResponse item = items.get(position);

        String header = item.getName();
        String label = item.getProviderName();
        String info = item.getIdentifier();

        if (item.getLogo() != null && !item.getLogo().isEmpty())
            Picasso.get().load(item.getLogo()).into(holder.providerLogo);
        else {
            // The pending load is cancelled before the placeholder is set, so that a load started
            // for the row this recycled holder showed earlier cannot replace the placeholder
            // later.
            Picasso.get().cancelRequest(holder.providerLogo);
            holder.providerLogo.setImageResource(R.drawable.no_company_logo);
        }

        // The remaining amount is the total plus commission minus what is already pending, e.g.
        // amount 15000, commission 200, pendingAmount 5000 gives 10200, which is passed to the
        // formatter as 102.0.
        int pendingAmount = item.getAmount() + item.getCommission() - item.getPendingAmount();
        // Unedited items show the remaining amount; edited items show the full amount plus
        // commission whatever is pending (15000 + 200 gives 152.0). The row is hidden when the
        // chosen value is not positive.
        if (pendingAmount > 0 && !item.isEdited()) {
            holder.layoutAmount.setVisibility(View.VISIBLE);
            holder.amount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals((double) pendingAmount / 100), "Lei"));
        } else if (item.getAmount() + item.getCommission() > 0 && item.isEdited()) {
            holder.layoutAmount.setVisibility(View.VISIBLE);
            holder.amount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals((double) (item.getAmount() + item.getCommission()) / 100), "Lei"));
        } else {
            // The amount must be hidden explicitly, because a recycled holder may still show it
            // from an earlier row.
            holder.layoutAmount.setVisibility(View.GONE);
        }

        holder.textLabel.setText(label != null ? label : "");

        ProcessProductResponse mProductSupplierDetails = null;
        // If parsing throws, the details stay null and only the commission decides whether modify
        // is shown.
        try {
            mProductSupplierDetails = gson.fromJson(item.getDetails(), ProcessProductResponse.class);
        } catch (Exception e) {
            // unreadable details fall back to the commission check below
        }

        // Modify is hidden when the payment options have neither of the two low bits set (4 & 3 ==
        // 0 hides it; 5 & 3 == 1 goes on to the commission check). Otherwise it is hidden for any
        // nonzero commission and shown only when the commission is zero.
        if (mProductSupplierDetails != null && mProductSupplierDetails.getPayment_options() != null && ((mProductSupplierDetails.getPayment_options() & 3) == 0))
            holder.modify.setVisibility(View.GONE);
        else if (item.getCommission() != 0)
            holder.modify.setVisibility(View.GONE);
        else
            holder.modify.setVisibility(View.VISIBLE);

        // The name takes priority over the identifier; only null is tested, so an empty name is
        // still shown instead of the identifier.
        if (header != null) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(header);
        } else if (info != null && !info.isEmpty()) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(info);
        } else {
            holder.textInfo.setVisibility(View.GONE);
        }
        holder.modify.setOnClickListener(v -> {
            if (mListener != null) {
                // The item is the one captured at bind time, but the position is read when the tap
                // happens, so it follows later inserts and moves. It is RecyclerView.NO_POSITION
                // if the row is being removed.
                mListener.onModifyAmountClick(item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    public void addItem(int position, DashBoardDataResponse item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DashBoardDataResponse item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removals run first, then additions, then moves, so that each step's indices refer to the
     * list as the previous step left it. Matching uses equals on DashBoardDataResponse through
     * contains and indexOf.
     */
    public void animateTo(List<DashBoardDataResponse> items) {
        applyAndAnimateRemovals(items);
        applyAndAnimateAdditions(items);
        applyAndAnimateMovedItems(items);
    }

    private void applyAndAnimateRemovals(List<DashBoardDataResponse> newItems) {
        // The loop walks backwards so that removing index i does not shift entries that have not
        // been visited yet.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            final DashBoardDataResponse item = this.items.get(i);
            if (!newItems.contains(item)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<DashBoardDataResponse> newItems) {
        // Each missing item is inserted at its index in the new list, e.g. current [A, C] and new
        // [A, B, C] inserts B at 1.
        for (int i = 0, count = newItems.size(); i < count; i++) {
            final DashBoardDataResponse item = newItems.get(i);
            if (!this.items.contains(item)) {
                addItem(i, item);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<DashBoardDataResponse> newItems) {
        // Items are placed from the last target position down, with indexOf finding where each one
        // sits now; an item not found is skipped.
        for (int toPosition = newItems.size() - 1; toPosition >= 0; toPosition--) {
            final DashBoardDataResponse item = newItems.get(toPosition);
            final int fromPosition = this.items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Returns the live list; changes made through it send no change notifications.
     */
    public List<DashBoardDataResponse> getItems() {
        return items;
    }

    public void setmListener(OnClickSelectSupplier mListener) {
        this.mListener = mListener;
    }

    /**
     * Builds a WarningDialog on the adapter's context with the given title, message and OK
     * listener, then shows it.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener listener) {
        WarningDialog warningDialog = new WarningDialog(context);
        warningDialog.setTitleAndMessage(title, message);
        warningDialog.setOkButtonListener(listener);
        warningDialog.show();
    }
}
