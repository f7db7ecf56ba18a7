/*
 * Backs a RecyclerView list of DashBoardDataResponse entries, each card showing a provider logo, a
 * name, a client name or identifier, an optional amount and a delete button. The adapter owns its
 * list, which changes through single-item add, move and remove calls or through animateTo, which
 * diffs a new list by equals so RecyclerView can animate each change. Delete taps are forwarded to
 * the OnActionDeleteItem listener given at construction, and the adapter does not remove the item
 * itself. The holder bound at position 0 is kept so callers can open or close its swipe layout.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.databinding.ProviderItemListEditBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.SwipeDetector;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterEditInvoices extends RecyclerView.Adapter<AdapterEditInvoices.ViewHolder> {

    private final String TAG = AdapterEditInvoices.class.getSimpleName();
    private final List<DashBoardDataResponse> adapterDataSet = new ArrayList<>();
    /**
     * Holder most recently bound at position 0; it is null until that bind happens and may later
     * be recycled for another row.
     */
    private ViewHolder firstItem;
    private final OnActionDeleteItem mListener;
    private final Context mContext;

    public AdapterEditInvoices(Context mContext, OnActionDeleteItem mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    public void addItem(int position, DashBoardDataResponse model) {
        adapterDataSet.add(position, model);

        notifyItemInserted(position);

    }

    /**
     * Inserts only when no existing item has the same id; a duplicate is dropped silently, with no
     * notify call.
     */
    public void addUniqueItem(int position, DashBoardDataResponse model) {

        boolean uniqueItem = true;
        for (DashBoardDataResponse item : adapterDataSet) {
            if (item.getId() == model.getId()) {
                uniqueItem = false;

                if (adapterDataSet.size() == 0)
                    uniqueItem = true;

                break;
            }
        }

        if (uniqueItem) {
            adapterDataSet.add(position, model);
            notifyItemInserted(position);
        }
    }

    /**
     * Exceptions, such as when no row has been bound yet and firstItem is null, are logged and
     * swallowed so a call never crashes the caller.
     */
    public void animateDragClose() {

        try {
            if (!adapterDataSet.isEmpty())
                firstItem.swipeDetectorLayout.close(true);

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

    }

    public void animateDragOpen() {

        try {
            if (!adapterDataSet.isEmpty())
                firstItem.swipeDetectorLayout.open(true);

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

    }

    /**
     * Order matters: removals first, then additions, then moves. Example: current [A,B,C], new
     * [C,A,D]; removal drops B giving [A,C], addition inserts D at 2 giving [A,C,D], then the
     * backward move pass shifts A from 0 to 1, giving [C,A,D].
     */
    public void animateTo(List<DashBoardDataResponse> models) {
        this.applyAndAnimateRemovals(models);
        this.applyAndAnimateAdditions(models);
        this.applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateAdditions(List<DashBoardDataResponse> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final DashBoardDataResponse model = newModels.get(i);
            // Matching uses equals of DashBoardDataResponse, so an equal but distinct object
            // counts as already present.
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }

        }
    }

    private void applyAndAnimateMovedItems(List<DashBoardDataResponse> newModels) {
        // Walks from the last target position down, moving each model found in the list to its
        // index in the new list.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DashBoardDataResponse model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<DashBoardDataResponse> newModels) {
        // Removes from the end so the indices of items still to be checked do not shift.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final DashBoardDataResponse model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changing it bypasses the notify calls.
     */
    public List<DashBoardDataResponse> getAdapterDataSet() {
        return adapterDataSet;
    }

    public DashBoardDataResponse getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DashBoardDataResponse model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);

    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * Replaces everything with one full refresh and no per-item animation.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DashBoardDataResponse> entries) {
        this.adapterDataSet.clear();
        this.adapterDataSet.addAll(entries);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (position == 0)
            firstItem = holder;

        final DashBoardDataResponse dataResponse = adapterDataSet.get(position);

        final String title = dataResponse.getProviderName();
        final String clientName = dataResponse.getName();
        final String clientIdentifier = dataResponse.getIdentifier();

        if (dataResponse.getLogo() != null && !dataResponse.getLogo().isEmpty()) {
            Picasso.get()
                    .load(dataResponse.getLogo())
                    .into(holder.providerLogo);
        } else {
            // Cancelling first stops a still-pending load for a recycled holder from overwriting
            // the placeholder.
            Picasso.get().cancelRequest(holder.providerLogo);
            holder.providerLogo.setImageResource(R.drawable.no_company_logo);
        }

        // The amount is treated as hundredths: intValue 2550 becomes 25.5 before formatting,
        // followed by "Lei"; zero or negative hides the view.
        if (dataResponse.getAmount().intValue() > 0) {

            holder.amount.setVisibility(View.VISIBLE);
            holder.amount.setText(String.format(Locale.getDefault(), "%s %s",
                    AmountFormatter.doubleToStringDecimals(dataResponse.getAmount().intValue() / 100.0), "Lei"));
        } else
            holder.amount.setVisibility(View.GONE);

        if (title != null)
            holder.textLabel.setText(title);
        else
            holder.textLabel.setText("");


        // The client name wins even when empty; the identifier is shown only when the name is null
        // and the identifier is non-empty.
        if (clientName != null) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(clientName);
        } else if (clientIdentifier != null && !clientIdentifier.isEmpty()) {
            holder.textInfo.setVisibility(View.VISIBLE);
            holder.textInfo.setText(clientIdentifier);
        } else
            holder.textInfo.setVisibility(View.GONE);


        // The position is read at click time so it reflects later moves, while the entry passed is
        // the one captured at bind.
        holder.actionDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.actionDeleteInvoice(holder.getBindingAdapterPosition(), dataResponse);
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ProviderItemListEditBinding binding = ProviderItemListEditBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    public interface OnActionDeleteItem {
        void actionDeleteInvoice(int position, DashBoardDataResponse model);
    }


    /**
     * Caches the binding's views so they are not looked up again on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView layoutItemView;
        public ImageButton actionDelete;
        public SwipeDetector swipeDetectorLayout;
        public TextView textLabel, amount;
        public TextView textInfo;
        public ImageView providerLogo;

        public ViewHolder(ProviderItemListEditBinding itemView) {
            super(itemView.getRoot());
            layoutItemView = itemView.layoutItemView;
            actionDelete = itemView.actionDelete;
            textLabel = itemView.textLabel;
            providerLogo = itemView.providerLogo;
            amount = itemView.textAmount;
            textInfo = itemView.textInfo;
            swipeDetectorLayout = itemView.swipeDetectorLayout;
            textInfo.setVisibility(View.VISIBLE);
        }
    }
}
