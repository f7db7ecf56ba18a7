/*
 * Shows parking search results as rows with name, description, distance and an optional hourly
 * price, and reports taps on a row's park action to an OnClickGoPark listener. Rows can be
 * replaced in one step with setObjectList, or changed in place with animateTo. animateTo removes
 * missing items, inserts new ones and then reorders, with a notice sent for each step. The
 * language flag picks the description text and is read only while binding.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.databinding.ItemNearByParkingBinding;
import com.fenritec.screens.home.menu.parkingMaps.model.ParkingData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private final List<ParkingData> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Not notified when changed; rows already bound keep their description until rebound.
     */
    private boolean language;
    /**
     * Fixed at construction and may be null, in which case taps on the park action do nothing.
     */
    private final OnClickGoPark mListener;


    public SearchAdapter(Context context, OnClickGoPark listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Inserts at the model's index in the new list; this assumes removals already ran, so the
     * index is in range.
     */
    private void applyAndAnimateAdditions(List<ParkingData> newModels)
    {
        for (int i = 0, count = newModels.size(); i < count; i++)
        {
            final ParkingData model = newModels.get(i);
            if (!adapterDataSet.contains(model))
            {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ParkingData> newModels)
    {
        // Models already in place are skipped; identity is decided by equals() on ParkingData.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--)
        {
            final ParkingData model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition)
            {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<ParkingData> newModels)
    {
        // Iterates from the end so each removal leaves the indices still to be visited unchanged.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--)
        {
            final ParkingData model = adapterDataSet.get(i);
            if (!newModels.contains(model))
            {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, ParkingData model)
    {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The three steps must run in this order: removals first keep insertion indices in range, and
     * moves last put the surviving and added items into the new order.
     */
    public void animateTo(List<ParkingData> models)
    {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * The returned list is live; changing it directly sends no notice to the RecyclerView.
     */
    public List<ParkingData> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ParkingData getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public boolean isLanguage() {
        return language;
    }

    public void moveItem(int fromPosition, int toPosition)
    {
        // Removing before inserting means toPosition refers to the list after removal, which
        // matches how notifyItemMoved describes a single move.
        final ParkingData model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position)
    {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setLanguage(boolean language) {
        this.language = language;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<ParkingData> listItems) {
        adapterDataSet.clear();
        adapterDataSet.addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int pos) {

        final ParkingData data = getItemAtPos(pos);

        // Visibility is set on both paths because recycled views may carry the previous row's
        // state; a default price of 0 or less hides the price.
        if (data.getDefault_price() > 0){
            holder.parkingPriceTv.setVisibility(View.VISIBLE);
            holder.parkingPriceTv.setText(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.string_format_parking_price_hour), data.getDefault_price()));
        } else {
            holder.parkingPriceTv.setVisibility(View.GONE);
        }

        // Re-set on every bind so the reported item matches the row's current data.
        holder.actionPark.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onNearByItemClick(data);
            }
        });

        // The distance is divided by 1000.0 before formatting, so 1530 is passed to the format as
        // 1.53.
        holder.parkingDistanceTv.setText(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.string_format_distance), data.getDistanceToParking() / 1000.0));
        holder.parkingNameTv.setText(data.getName());
        // true shows getDescRo(), false shows getDescEN().
        if (isLanguage()){
            holder.parkingAddressTv.setText(data.getDescRo());
        } else {
            holder.parkingAddressTv.setText(data.getDescEN());
        }

    }

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        final ItemNearByParkingBinding binding = ItemNearByParkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);

        return new SearchAdapter.ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView parkingPriceTv;
        private final TextView parkingDistanceTv;
        private final TextView walkingDistanceTv;
        private final TextView electricalChargeTv;
        private final TextView parkingNameTv;
        private final TextView parkingAddressTv;
        private final TextView checkFreeSpace;
        private final ConstraintLayout actionPark;

        public ViewHolder(ItemNearByParkingBinding binding) {
            super(binding.getRoot());

            this.parkingPriceTv = binding.parkingPrice;
            this.parkingDistanceTv = binding.parkingDistance;
            this.walkingDistanceTv = binding.walkingDistance;
            this.electricalChargeTv = binding.electricalCharge;
            this.parkingNameTv = binding.parkingName;
            this.parkingAddressTv = binding.parkingAddress;
            this.checkFreeSpace = binding.checkFreeSpace;
            this.actionPark = binding.actionPark;
        }

    }

    /**
     * Receives the ParkingData of the row whose park action was tapped.
     */
    public interface OnClickGoPark {
        void onNearByItemClick(ParkingData object);
    }

}
