/*
 * Lists ParkingInfoRecycler entries as operating-hour rows, each with an hours text and a price
 * text that is hidden when no positive price exists. The caller provides the data through
 * setObjectList, which empties the current rows and then re-inserts the new ones one position at a
 * time. The RecyclerView then binds each position through onBindViewHolder. Which hours string is
 * shown depends on the language flag at bind time, so that flag must be set before the list is
 * shown.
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

public class ParkingOperatingHoursAdapterSecond extends RecyclerView.Adapter<ParkingOperatingHoursAdapterSecond.ViewHolder> {

    private final List<ParkingInfoRecycler> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Read only during binding; setLanguage sends no notification, so visible rows change only
     * when rebound.
     */
    private boolean language;

    public ParkingOperatingHoursAdapterSecond(Context context) {
        this.mContext = context;
    }

    private void clearDataSet() {
        // The size is captured first because clear() would make getItemCount() return 0 and the
        // removal notice would cover no rows.
        int size = getItemCount();
        adapterDataSet.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the live list, so edits made through it reach the RecyclerView without any notify
     * call.
     */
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
     * Clearing comes first so the insertion indices start at 0 again; for example, two new items
     * are announced at positions 0 and 1.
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {

        final ParkingInfoRecycler data = getItemAtPos(pos);

        // The flag set means getOperationHours(); the flag cleared means getOperationHoursEn().
        if (isLanguage()){
            holder.operatingHoursTv.setText(data.getOperationHours());
        } else {
            holder.operatingHoursTv.setText(data.getOperationHoursEn());
        }

        // Both branches set visibility because a recycled view may still carry the state from its
        // previous row; a price of zero or less keeps the view GONE.
        if (data.getPrice() > 0){
            holder.parkingPriceTv.setVisibility(View.VISIBLE);
            holder.parkingPriceTv.setText(String.format(
                    Locale.getDefault(),
                    mContext.getResources().getString(R.string.string_format_parking_price_hour),
                    data.getPrice()));
        }else {
            holder.parkingPriceTv.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching; RecyclerView adds the view when it lays
        // out the row.
        final ItemParkingOperatingHoursBinding binding = ItemParkingOperatingHoursBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);

        return new ViewHolder(binding);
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
