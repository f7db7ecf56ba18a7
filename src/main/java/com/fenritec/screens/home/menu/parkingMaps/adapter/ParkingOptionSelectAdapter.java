/*
 * Shows a selectable list of ParkingTicket options, each with a price and currency text and a
 * description, and keeps one row marked as selected. setObjectList stores the full ticket list in
 * originalItemList and calls filter, which rebuilds the shown rows from that source according to a
 * payment value. selectedPos is shared between binding and clicks: it is reset to -1 whenever the
 * list is filtered, and the first row bound afterwards becomes the selected one. A tap moves the
 * selection and reports the tapped ticket through OnSelectedOption.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.modelMaps.response.ParkingTicket;
import com.fenritec.databinding.ItemParkingOptionBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkingOptionSelectAdapter extends RecyclerView.Adapter<ParkingOptionSelectAdapter.ViewHolder> {

    private final List<ParkingTicket> adapterDataSet = new ArrayList<>();
    /**
     * May be null; taps still update the selection without a callback.
     */
    private OnSelectedOption optionSelectAction;
    /**
     * Adapter position of the selected row, or -1 while no row has been chosen since the last
     * filter.
     */
    private int selectedPos = -1;
    /**
     * Full unfiltered source, so filter can rebuild the shown rows again after a different payment
     * value was applied.
     */
    private List<ParkingTicket> originalItemList = new ArrayList<>();
    private final Context mContext;


    public ParkingOptionSelectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Inserts each new model at its index in the new list; equality comes from equals(), so an
     * equal ticket already shown is not added twice.
     */
    private void applyAndAnimateAdditions(List<ParkingTicket> newModels)
    {
        for (int i = 0, count = newModels.size(); i < count; i++)
        {
            final ParkingTicket model = newModels.get(i);
            if (!adapterDataSet.contains(model))
            {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ParkingTicket> newModels)
    {
        // Runs from the end, and each move shifts only the items between the two positions.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--)
        {
            final ParkingTicket model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition)
            {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<ParkingTicket> newModels)
    {
        // Walks backwards so removing index i does not shift the items still to be checked.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--)
        {
            final ParkingTicket model = adapterDataSet.get(i);
            if (!newModels.contains(model))
            {
                removeItem(i);
            }
        }
    }

    private void setSelectedElement(ParkingOptionSelectAdapter.ViewHolder viewholder, int position) {

        // With nothing chosen yet, whichever row binds first becomes the selection; after that,
        // only the row whose position equals selectedPos is marked.
        if (selectedPos == -1) {
            viewholder.actionLayout.setSelected(true);
            selectedPos = position;

        } else {
            viewholder.actionLayout.setSelected(selectedPos == position);
        }

    }

    public void addItem(int position, ParkingTicket model)
    {
        // position must be between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Example with shown [A,B,C] and models [C,A,D]: removals drop B to get [A,C], additions
     * insert D at 2 to get [A,C,D], and moves shift A from 0 to 1 to give [C,A,D]. This changes
     * neither originalItemList nor selectedPos.
     */
    public void animateTo(List<ParkingTicket> models)
    {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String paymentValue){
        selectedPos = -1;
        // When both the source list and the shown rows are empty, nothing is notified.
        if (!originalItemList.isEmpty() || !adapterDataSet.isEmpty()){
            List<ParkingTicket> parkingTickets = new ArrayList<>();
            // "CARD" keeps tickets whose currency contains "RON" and "SMS" keeps those containing
            // "EUR"; tickets with a null currency are skipped, a null paymentValue throws
            // NullPointerException, and any other value leaves the list empty.
            if (paymentValue.equals("CARD")){
                for (ParkingTicket ticket: originalItemList) {
                    if (ticket.getCurrency() != null){
                        if (ticket.getCurrency().contains("RON")){
                            parkingTickets.add(ticket);
                        }
                    }
                }
            } else if (paymentValue.equals("SMS")){
                for (ParkingTicket ticket: originalItemList) {
                    if (ticket.getCurrency() != null){
                        if (ticket.getCurrency().contains("EUR")){
                            parkingTickets.add(ticket);
                        }
                    }
                }
            }

            // The whole list is replaced at once, so a full data-set change notice is sent; the
            // annotation silences the lint warning about it.
            adapterDataSet.clear();
            adapterDataSet.addAll(parkingTickets);
            notifyDataSetChanged();

        }
    }

    public List<ParkingTicket> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ParkingTicket getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void moveItem(int fromPosition, int toPosition)
    {
        final ParkingTicket model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position)
    {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Copies the elements, so later adds or removals on the caller's list do not change the
     * source; the shown rows then start filtered as "CARD".
     */
    public void setObjectList(List<ParkingTicket> listItems) {
        selectedPos = -1;
        originalItemList.clear();
        originalItemList.addAll(listItems);
        filter("CARD");
    }

    public void setOptionSelectAction(OnSelectedOption optionSelectAction) {
        this.optionSelectAction = optionSelectAction;
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingOptionSelectAdapter.ViewHolder holder, int pos) {

        final ParkingTicket data = getItemAtPos(pos);

        // The format resource takes two arguments, price and currency, in that order.
        holder.priceTv.setText(String.format(
                Locale.getDefault(),
                mContext.getResources().getString(R.string.string_format_parking_price),
                data.getPrice(),
                data.getCurrency()));

        holder.period.setText(data.getDescription());

        setSelectedElement(holder, pos);

        // The listener is replaced on every bind, so the data it reports is the ticket bound to
        // this row most recently.
        holder.actionLayout.setOnClickListener(view -> {
            if(selectedPos != holder.getBindingAdapterPosition()){
                // Rebinding the old row lets setSelectedElement unmark it under the new
                // selectedPos; for example, with row 0 selected, tapping row 2 rebinds row 0 as
                // unselected and marks row 2.
                notifyItemChanged(selectedPos);
                selectedPos = holder.getBindingAdapterPosition();
                setSelectedElement(holder, holder.getBindingAdapterPosition());
            }
            // The callback runs on every tap, including a tap on the row that is already selected.
            if (optionSelectAction != null) {
                optionSelectAction.onSelectedOptionAction(data);
            }
        });

    }

    @NonNull
    @Override
    public ParkingOptionSelectAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        final ItemParkingOptionBinding binding = ItemParkingOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);

        return new ParkingOptionSelectAdapter.ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView period;
        private final TextView priceTv;
        private final ConstraintLayout actionLayout;

        public ViewHolder(ItemParkingOptionBinding binding) {
            super(binding.getRoot());

            this.period = binding.period;
            this.priceTv = binding.price;
            this.actionLayout = binding.layoutSelector;
        }

    }

    public interface OnSelectedOption {
        void onSelectedOptionAction(ParkingTicket ticket);
    }
}
