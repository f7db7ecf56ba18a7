/*
 * Shows parking operating-hour rows in a RecyclerView, one row per ParkingInfoRecycler, each with
 * an hours text and an optional hourly price. setObjectList replaces the whole list: it sends one
 * removal notice for the old rows, then one insertion notice per new row. onBindViewHolder fills
 * each recycled ViewHolder from the item at its position. The language flag chooses which hours
 * text appears and is read only while binding, so set it before rows are bound.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.modelMaps.response.ParkingInfoRecycler;
import com.fenritec.databinding.ItemParkingOperatingHoursBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkingOperatingHoursAdapter extends RecyclerView.Adapter<ParkingOperatingHoursAdapter.ViewHolder> {

    private final List<ParkingInfoRecycler> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Changing this does not notify the adapter, so rows already on screen keep their old text
     * until they are rebound.
     */
    private boolean language;

    public ParkingOperatingHoursAdapter(Context context) {
        this.mContext = context;
    }

    private void clearDataSet() {
        // The count is read before clear(), because getItemCount() returns 0 afterwards; an empty
        // list notifies a range of length 0.
        int size = getItemCount();
        adapterDataSet.clear();
        notifyItemRangeRemoved(0, size);
    }

    public List<ParkingInfoRecycler> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ParkingInfoRecycler getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public boolean isLanguage() {
        return language;
    }

    public void setLanguage(boolean language) {
        this.language = language;
    }

    /**
     * A list of 3 items gives insertion notices at 0, 1 and 2; a null list throws
     * NullPointerException after the old rows have already been cleared.
     */
    public void setObjectList(List<ParkingInfoRecycler> listItems) {
        clearDataSet();
        int counter = 0;
        for (ParkingInfoRecycler object : listItems) {
            adapterDataSet.add(object);
            notifyItemInserted(counter);
            counter += 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingOperatingHoursAdapter.ViewHolder holder, int pos) {

        final ParkingInfoRecycler data = getItemAtPos(pos);

        // true shows getOperationHours(), false shows getOperationHoursEn().
        if (isLanguage()) {
            holder.operatingHoursTv.setText(data.getOperationHours());
        } else {
            holder.operatingHoursTv.setText(data.getOperationHoursEn());
        }

        // Visibility is set in both branches because holders are reused, so a row without a price
        // may get a view that showed one; a price of 0 or below hides the text.
        if (data.getPrice() > 0) {
            holder.parkingPriceTv.setVisibility(View.VISIBLE);
            holder.parkingPriceTv.setText(String.format(
                    Locale.getDefault(),
                    mContext.getResources().getString(R.string.string_format_parking_price_hour),
                    data.getPrice()));
        } else {
            holder.parkingPriceTv.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ParkingOperatingHoursAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so layout params resolve against it.
        final ItemParkingOperatingHoursBinding binding = ItemParkingOperatingHoursBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ParkingOperatingHoursAdapter.ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView operatingHoursTv;
        private final TextView parkingPriceTv;

        public ViewHolder(ItemParkingOperatingHoursBinding binding) {
            super(binding.getRoot());

            this.operatingHoursTv = binding.operatingHours;
            this.parkingPriceTv = binding.priceInfo;
        }

    }
}
