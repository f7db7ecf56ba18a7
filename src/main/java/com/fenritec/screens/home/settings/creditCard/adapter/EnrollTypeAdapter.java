package com.fenritec.screens.home.settings.creditCard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.response.ProcessorDetailsResponse;
import com.fenritec.databinding.EnrollTypeItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of processor options, each row a RadioButton. The rows do not share a
 * RadioGroup, so only one is checked because selectedPosition is tracked here and rows are
 * rebound.
 */
public class EnrollTypeAdapter extends RecyclerView.Adapter<EnrollTypeAdapter.ViewHolder> {
    private final boolean flagInfoShown;
    /**
     * The only view type, so every row uses the same layout.
     */
    public final int menuRow = 0;
    /**
     * -1 means nothing is selected. The value is a position and is not reset when the data
     * changes.
     */
    private int selectedPosition = -1;
    private final Context mContext;
    private final List<ProcessorDetailsResponse> adapterDataSet = new ArrayList<>();
    private OnItemSelected mListener;

    /*
     * Creates an instance of class EnrollTypeAdapter
     * */
    public EnrollTypeAdapter(Context mContext, final boolean flagInfoShown) {
        this.mContext = mContext;
        this.flagInfoShown = flagInfoShown;
    }

    /*
     * This method removes an item from the dataset of the
     * EnrollTypeAdapter and notifies the GUI
     * */
    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /*
     * This method moves an item in the dataset of the EnrollTypeAdapter
     * and notifies the GUI
     * */
    public void moveItem(int fromPosition, int toPosition) {
        final ProcessorDetailsResponse model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /*
     * This method applies an full animation to all data items inside the given list
     * */
    public void animateTo(List<ProcessorDetailsResponse> adapterDataSet) {
        // Removals run first so additions see only surviving entries, and moves then fix the
        // remaining order. Matching relies on ProcessorDetailsResponse.equals.
        applyAndAnimateRemovals(adapterDataSet);
        applyAndAnimateAdditions(adapterDataSet);
        applyAndAnimateMovedItems(adapterDataSet);
    }

    /*
     * This method applies animation to removing items inside the given list
     * */
    private void applyAndAnimateRemovals(List<ProcessorDetailsResponse> adapterDataSet) {
        // The loop walks backwards so removing index i does not shift the indices still to be
        // visited.
        for (int i = this.adapterDataSet.size() - 1; i >= 0; i--) {
            final ProcessorDetailsResponse model = this.adapterDataSet.get(i);

            if (!adapterDataSet.contains(model)) {
                removeItem(i);
            }
        }
    }

    /*
     * This method applies animation to addition items inside the given list
     * */
    private void applyAndAnimateAdditions(List<ProcessorDetailsResponse> adapterDataSet) {
        // The new list must not hold equal entries: a skipped duplicate can push a later i beyond
        // the list size, and add then throws.
        for (int i = 0, count = adapterDataSet.size(); i < count; i++) {
            final ProcessorDetailsResponse model = adapterDataSet.get(i);

            if (!this.adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /*
     * This method applies animation to moved items inside the given list
     * */
    private void applyAndAnimateMovedItems(List<ProcessorDetailsResponse> adapterDataSet) {
        for (int toPosition = adapterDataSet.size() - 1; toPosition >= 0; toPosition--) {
            final ProcessorDetailsResponse model = adapterDataSet.get(toPosition);
            final int fromPosition = this.adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }


    /*
     * This method returns the dataset of EnrollTypeAdapter.
     * */
    public List<ProcessorDetailsResponse> getAdapterDataSet() {
        return adapterDataSet;
    }

    /*
     * This method takes an item from the dataset of the EnrollTypeAdapter
     * and returns it
     * */
    public ProcessorDetailsResponse getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    /*
     * This method add an item to the dataset of the EnrollTypeAdapter
     * and notifies the GUI
     * */
    public void addItem(int position, ProcessorDetailsResponse model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /*
     * This method updated the dataset of the EnrollTypeAdapter
     * and notifies the GUI
     * */
    public void setObjectList(List<ProcessorDetailsResponse> items) {
        // The removal must be notified with the old size, before clear() sets it to 0.
        notifyItemRangeRemoved(0, adapterDataSet.size());
        this.adapterDataSet.clear();
        // Each entry of items is then inserted and notified one by one into the emptied list.
        applyAndAnimateAdditions(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final EnrollTypeItemBinding binding = EnrollTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * The checked-change listener is detached before setChecked so that, on a recycled holder, the
     * listener of the previously bound row does not fire and change the selection.
     */
    @Override
    public void onBindViewHolder(@NonNull final EnrollTypeAdapter.ViewHolder holder, final int position) {
        final ProcessorDetailsResponse item = getItemAtPos(position);

        if (!flagInfoShown) {
            holder.description.setText(item.getInfoText());
        } else {
            holder.description.setText(item.getInfoExtendedText());
        }

        // Clear the listener before setChecked
        holder.description.setOnCheckedChangeListener(null);
        // Set the state of the RadioButton based on selectedPosition
        holder.description.setChecked(position == selectedPosition);

        // Set the listener after setChecked
        holder.description.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking is never reported. Only a newly checked row updates the selection.
            if (isChecked) {
                int previousSelectedPosition = selectedPosition;
                // The position is read at click time, because the bind-time position may be stale.
                selectedPosition = holder.getBindingAdapterPosition();
                // Deselect the previously selected RadioButton, if any
                if (previousSelectedPosition != -1) {
                    // Rebinding the old row sets its RadioButton to unchecked, since its position
                    // no longer equals selectedPosition.
                    notifyItemChanged(previousSelectedPosition);
                }
                // Select the current RadioButton
                notifyItemChanged(selectedPosition);
                // Notify any listeners about the selected item
                if (mListener != null) {
                    mListener.onSelectedItem(item);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, because this adapter has a single row type.
        return this.menuRow;
    }

    @Override
    public int getItemCount() {
        return this.adapterDataSet.size();
    }

    public void setmListener(final OnItemSelected mListener) {
        this.mListener = mListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton description;

        public ViewHolder(EnrollTypeItemBinding binding) {
            super(binding.getRoot());
            description = binding.description;
        }
    }

    /*
     * Used to communicate the selected item to the host
     */
    public interface OnItemSelected {

        void onSelectedItem(ProcessorDetailsResponse item);
    }
}
