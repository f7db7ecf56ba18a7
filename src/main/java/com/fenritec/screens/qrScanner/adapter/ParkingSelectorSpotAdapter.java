/*
 * Shows a list of LocationsSpot rows, each with a name, an address and a check image, and keeps
 * one row marked as selected. animateTo brings the shown list in line with a new one through
 * removeItem, addItem and moveItem, so RecyclerView animates each change. Selection is held in
 * each spot's selected flag. A tap clears every other flag and sets the tapped one. The rebind
 * that follows is what reports the selected spot to the OnItemSelected listener given through
 * setmListener.
 */
package com.fenritec.screens.qrScanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.databinding.ItemParkingSpotBinding;
import com.fenritec.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public class ParkingSelectorSpotAdapter extends RecyclerView.Adapter<ParkingSelectorSpotAdapter.ViewHolder> {
    private final String TAG = ParkingSelectorSpotAdapter.class.getSimpleName();
    private final List<LocationsSpot> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    private OnItemSelected mListener;
    /**
     * Starts at 0 and is overwritten in onBindViewHolder each time a selected spot is bound.
     */
    private int posSelected = 0;

    public ParkingSelectorSpotAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inserts each spot of model that is missing from the shown list at the index it has in model;
     * membership uses LocationsSpot.equals. For example, with model [A, B, C] and shown [A, C], B
     * is missing at i = 1 and goes in at 1, giving [A, B, C].
     */
    private void applyAndAnimateAdditions(List<LocationsSpot> model) {
        int size = model.size();
        for (int i = 0; i < size; i++) {
            LocationsSpot planet = model.get(i);
            if (!adapterDataSet.contains(planet)) {
                addItem(i, planet);
            }
        }
    }

    /**
     * Walks model from its last index down and moves each shown spot to its index in model; spots
     * not found (index -1) or already in place are skipped.
     */
    private void applyAndAnimateMovedItems(List<LocationsSpot> model) {
        for (int toPosition = model.size() - 1; toPosition >= 0; toPosition--) {
            final LocationsSpot planet = model.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(planet);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Walks backwards so that removing an item does not shift the indices still to be visited.
     */
    private void applyAndAnimateRemovals(List<LocationsSpot> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final LocationsSpot model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, LocationsSpot model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removals run first so that additions insert into a list holding only kept spots; moves run
     * last to settle the final order.
     */
    public void animateTo(List<LocationsSpot> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public List<LocationsSpot> getAdapterDataSet() {
        return adapterDataSet;
    }

    public LocationsSpot getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public Context getmContext() {
        return mContext;
    }

    public void moveItem(int fromPosition, int toPosition) {
        final LocationsSpot model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final LocationsSpot spot = getItemAtPos(position);
        holder.name.setText(spot.getLocationName());
        holder.address.setText(spot.getLocationAddress());

        // A selected spot reports itself to the listener on every bind, so the listener can be
        // called again for the same spot, for example when its row is rebound after scrolling.
        if (spot.isSelected()) {
            posSelected = holder.getBindingAdapterPosition();
            mListener.onSelectedItem(spot);
            holder.ivStateCheck.setImageResource(R.drawable.selected_provider);
        } else
            holder.ivStateCheck.setImageResource(R.drawable.unselected_provider);

        // Deselect the previously selected item and select the tapped one
        holder.actionLayout.setOnClickListener(v -> {
            if (mListener != null) {
                try {
                    // A tap on the row that is already selected does nothing. With three rows and
                    // row 0 selected, a tap on row 2 clears row 0 and refreshes it, then sets row
                    // 2 and refreshes it; the rebind of row 2 calls the listener with that spot.
                    if (!spot.isSelected()) {
                        for (int i = 0; i < adapterDataSet.size(); i++) {
                            if (adapterDataSet.get(i).isSelected()) {
                                adapterDataSet.get(i).setSelected(false);
                                // onBindViewHolder with payloads is not overridden, so
                                // RecyclerView's default rebinds the whole row through
                                // onBindViewHolder.
                                notifyItemChanged(i, adapterDataSet.get(i));
                            }
                        }
                        spot.setSelected(true);
                        // The holder's current position is used rather than the captured position,
                        // which can be out of date after inserts, moves or removals.
                        notifyItemChanged(holder.getBindingAdapterPosition());
                    }

                } catch (Exception e) {
                    // An exception here is only logged and the tap has no further effect.
                    ExceptionHandler.logD(TAG, e);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemParkingSpotBinding binding = ItemParkingSpotBinding.inflate(inflater, parent, false);
        return new ParkingSelectorSpotAdapter.ViewHolder(binding);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setmListener(OnItemSelected mListener) {
        this.mListener = mListener;
    }

    public interface OnItemSelected {
        void onSelectedItem(LocationsSpot spot);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        ConstraintLayout actionLayout;
        ImageView ivStateCheck;

        public ViewHolder(@NonNull ItemParkingSpotBinding itemView) {
            super(itemView.getRoot());
            name = itemView.textName;
            address = itemView.textAddress;
            actionLayout = itemView.actionLayout;
            ivStateCheck = itemView.ivStateChecked;
            // The check image stays visible in this adapter; only its drawable shows whether the
            // row is selected.
            ivStateCheck.setVisibility(View.VISIBLE);
        }
    }
}
