/*
 * Lists ParkingData entries as cards showing price, distance, name and a description in one of two
 * languages picked by the language flag. Tapping a card passes that entry's location to an
 * optional OnClickNavigateToAddress listener. The list is either replaced outright by
 * setObjectList or edited in place by animateTo, which runs removals, then additions, then moves,
 * each sending item-level notifications so RecyclerView can animate them. Matching between old and
 * new lists uses contains and indexOf, so it depends on ParkingData.equals.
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

import com.google.android.gms.maps.model.LatLng;
import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemFastParkingBinding;
import com.fenritec.screens.home.menu.parkingMaps.model.ParkingData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FastParkingAdapter extends RecyclerView.Adapter<FastParkingAdapter.ViewHolder> {

    private final List<ParkingData> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * When true, rows show getDescRo; when false, getDescEN.
     */
    private boolean language;
    private OnClickNavigateToAddress mListenerFast;

    public FastParkingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Each missing model is inserted at its index in the new list. With no duplicates in
     * newModels, the list already holds at least i items at step i, so add(i, model) stays in
     * range.
     */
    private void applyAndAnimateAdditions(List<ParkingData> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ParkingData model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Works from the last index down. Each model placed lands after every model still to be
     * placed, so later moves, which only involve lower indices, leave it where it is.
     */
    private void applyAndAnimateMovedItems(List<ParkingData> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ParkingData model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Walks backward so removing index i never shifts an index that has not been checked yet.
     */
    private void applyAndAnimateRemovals(List<ParkingData> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final ParkingData model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, ParkingData model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The order matters. Removals leave only models the new list contains, additions fill in the
     * rest, and moves fix the order. Example: current [A, B, C], new [C, A]. Removal drops B to
     * give [A, C], no additions follow, and the move pass at index 1 finds A at 0 and moves it to
     * give [C, A].
     */
    public void animateTo(List<ParkingData> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public List<ParkingData> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ParkingData getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public OnClickNavigateToAddress getmListenerFast() {
        return mListenerFast;
    }

    public boolean isLanguage() {
        return language;
    }

    public void moveItem(int fromPosition, int toPosition) {
        final ParkingData model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setLanguage(boolean language) {
        this.language = language;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<ParkingData> models) {
        adapterDataSet.clear();
        adapterDataSet.addAll(models);

        notifyDataSetChanged();
    }

    public void setmListenerFast(OnClickNavigateToAddress mListenerFast) {
        this.mListenerFast = mListenerFast;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParkingData fastParking = getItemAtPos(position);

        // The price line is shown only for a positive default price; otherwise it is GONE, so the
        // card collapses the space.
        if (fastParking.getDefault_price() > 0) {
            ViewHolder.getParkingPriceView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getParkingPriceView(holder).setText(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.string_format_parking_price_hour), fastParking.getDefault_price()));
        } else {
            ViewHolder.getParkingPriceView(holder).setVisibility(View.GONE);
        }

        // The distance is divided by 1000.0 before formatting, so 2500 is formatted as 2.5.
        ViewHolder.getParkingDistanceView(holder).setText(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.string_format_distance), fastParking.getDistanceToParking() / 1000.0));
        ViewHolder.getParkingNameView(holder).setText(fastParking.getName());

        if (isLanguage()) {
            ViewHolder.getParkingAddressView(holder).setText(fastParking.getDescRo());
        } else {
            ViewHolder.getParkingAddressView(holder).setText(fastParking.getDescEN());
        }

        // The listener captures the entry bound here and is replaced on every rebind. It is
        // checked for null at tap time, so setting it later still takes effect.
        ViewHolder.getActionPark(holder).setOnClickListener(v -> {
            if (getmListenerFast() != null)
                getmListenerFast().onClickNavigateFast(fastParking.getAddressLocation());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFastParkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnClickNavigateToAddress {
        void onClickNavigateFast(LatLng latLng);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView parkingPriceTv;
        private final TextView parkingDistanceTv;
        private final TextView parkingNameTv;
        private final TextView parkingAddressTv;
        private final ConstraintLayout actionPark;

        public ViewHolder(ItemFastParkingBinding viewBinding) {
            super(viewBinding.getRoot());

            this.parkingPriceTv = viewBinding.parkingPrice;
            this.parkingDistanceTv = viewBinding.parkingDistance;
            this.parkingNameTv = viewBinding.parkingName;
            this.parkingAddressTv = viewBinding.parkingAddress;
            this.actionPark = viewBinding.actionPark;
            // The card's minimum width is 83% of the width QrShop reports; 1080 gives 896 after
            // truncation.
            int minWidth = (int) ((QrShop.getScreenWidthSize()) * 0.83f);

            actionPark.setMinWidth(minWidth);
            actionPark.setMinWidth(minWidth);
        }

        static ConstraintLayout getActionPark(ViewHolder v) {
            return v.actionPark;
        }

        static TextView getParkingAddressView(ViewHolder v) {
            return v.parkingAddressTv;
        }

        static TextView getParkingDistanceView(ViewHolder v) {
            return v.parkingDistanceTv;
        }

        static TextView getParkingNameView(ViewHolder v) {
            return v.parkingNameTv;
        }

        static TextView getParkingPriceView(ViewHolder v) {
            return v.parkingPriceTv;
        }
    }
}
