/*
 * Shows a searchable list of LocationsSpot entries that mixes spot rows and header rows; each
 * entry's own view type picks its row layout. setObjectList keeps a copy of the full list in
 * originalItemList and shows it. filter builds a subset from that copy and passes it to animateTo,
 * which changes the shown list through removeItem, addItem and moveItem so RecyclerView animates
 * each change. Spot rows load a logo with Picasso and report taps to the OnItemSelected listener,
 * while header rows only show text. filter has no effect until setObjectList has received a
 * non-empty list.
 */
package com.fenritec.screens.qrScanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.databinding.EmoneyHeaderItemListBinding;
import com.fenritec.databinding.ItemParkingSpotBinding;
import com.fenritec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkingSpotAdapter extends RecyclerView.Adapter {

    private final List<LocationsSpot> adapterDataSet = new ArrayList<>();
    /**
     * Full list from the last non-empty setObjectList call. filter reads only this copy and never
     * the shown subset, so a query can widen as well as narrow the results.
     */
    private ArrayList<LocationsSpot> originalItemList;
    private final Context mContext;
    private OnItemSelected mListener;

    public ParkingSpotAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inserts each spot missing from the shown list at its index in model; any order that is still
     * wrong afterwards is corrected by applyAndAnimateMovedItems.
     */
    private void applyAndAnimateAdditions(List<LocationsSpot> model) {
        final int itemCount = model.size();
        for (int i = 0; i < itemCount; i++) {
            LocationsSpot modelItem = model.get(i);
            if (!adapterDataSet.contains(modelItem)) {
                addItem(i, modelItem);
            }
        }
    }

    /**
     * Moves each shown spot, from the last model index down, to its index in model; spots not
     * found or already in place are skipped.
     */
    private void applyAndAnimateMovedItems(List<LocationsSpot> model) {
        for (int toPosition = model.size() - 1; toPosition >= 0; toPosition--) {
            final LocationsSpot modelItem = model.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(modelItem);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Walks backwards so that a removal does not shift the indices still to be visited.
     */
    private void applyAndAnimateRemovals(List<LocationsSpot> newAdapterDataSet) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final LocationsSpot model = adapterDataSet.get(i);
            if (!newAdapterDataSet.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, LocationsSpot model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removals first, then additions, then moves, so that additions work on a list holding only
     * kept spots and the final order is set last.
     */
    public void animateTo(List<LocationsSpot> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Case-insensitive substring search over names and addresses. An empty query restores the
     * whole original list, headers included. For example, the query "Park" lowercases to "park"
     * and the name "City Parking" to "city parking", which contains it, so that spot is kept.
     */
    public void filter(String s) {

        if (originalItemList != null && !originalItemList.isEmpty()) {
            List<LocationsSpot> filterdNames = new ArrayList<>();
            //new array list that will hold the filtered data
            if (s.isEmpty()) {
                filterdNames.addAll(originalItemList);
            } else {
                for (LocationsSpot spot : originalItemList) {

                    // Headers are left out of search results
                    if (spot.getViewType() != 0)
                        continue;

                    // When both texts exist, a spot whose name is empty or does not match is
                    // tested on its address. When only one exists, only that one is searched. A
                    // spot with neither text is left out whenever the query is non-empty.
                    if (spot.getLocationName() != null && spot.getLocationAddress() != null) {
                        if (!spot.getLocationName().isEmpty() && spot.getLocationName().toLowerCase().contains(s.toLowerCase())) {
                            filterdNames.add(spot);
                        } else if (!spot.getLocationAddress().isEmpty() && spot.getLocationAddress().toLowerCase().contains(s.toLowerCase())) {
                            filterdNames.add(spot);
                        }
                    } else if (spot.getLocationName() != null) {
                        if (spot.getLocationName().toLowerCase().contains(s.toLowerCase())) {
                            filterdNames.add(spot);
                        }
                    } else if (spot.getLocationAddress() != null) {
                        if (spot.getLocationAddress().toLowerCase().contains(s.toLowerCase())) {
                            filterdNames.add(spot);
                        }
                    }
                }
            }

            // An empty result is also passed on, and animateTo then removes every shown row.
            animateTo(filterdNames);
        }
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

    @Override
    public int getItemViewType(int position) {
        // Headers and spots share one list and are told apart only by this value.
        return adapterDataSet.get(position).getViewType();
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LocationsSpot spot = getItemAtPos(position);
        // A header row's title comes from the location name and is set only when that name is
        // non-null.
        if (holder instanceof HeaderViewType) {
            String headerName = spot.getLocationName();
            if (headerName != null)
                ((HeaderViewType) holder).headerText.setText(headerName);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).name.setText(spot.getLocationName());

            // Cancels any pending load for this recycled ImageView first, so an image requested
            // for the row it showed before cannot arrive after this row is bound.
            Picasso.get().cancelRequest(((ViewHolder) holder).logo);
            if (spot.getLocationLogo() != null && !spot.getLocationLogo().isEmpty())
                Picasso.get().load(spot.getLocationLogo()).into(((ViewHolder) holder).logo);
            else
                ((ViewHolder) holder).logo.setImageResource(R.drawable.no_company_logo);

            ((ViewHolder) holder).address.setText(spot.getLocationAddress());
            ((ViewHolder) holder).actionLayout.setOnClickListener(v -> {
                // A tap reports the spot straight to the listener if one is set; this adapter
                // keeps no selection state.
                if (mListener != null)
                    mListener.onSelectedItem(spot);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the spot row layout; every other value gets the header layout.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemParkingSpotBinding binding = ItemParkingSpotBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            EmoneyHeaderItemListBinding binding = EmoneyHeaderItemListBinding.inflate(inflater, parent, false);
            return new HeaderViewType(binding);
        }
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A null or empty list is ignored and leaves both the shown list and originalItemList
     * unchanged. Otherwise the entries are copied into a new list, so later additions or removals
     * on objects do not change the base that filter searches.
     */
    public void setObjectList(List<LocationsSpot> objects) {
        if (objects != null && !objects.isEmpty()) {
            originalItemList = new ArrayList<>();
            originalItemList.addAll(objects);
            animateTo(objects);
        }
    }

    public void setmListener(OnItemSelected mListener) {
        this.mListener = mListener;
    }

    public interface OnItemSelected {
        void onSelectedItem(LocationsSpot spot);
    }

    public static class HeaderViewType extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewType(@NonNull EmoneyHeaderItemListBinding itemView) {
            super(itemView.getRoot());
            headerText = itemView.textHeader;
            headerText.setPadding(ViewUtils.dpToPx(30f), ViewUtils.dpToPx(20f), ViewUtils.dpToPx(15f), ViewUtils.dpToPx(5f));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;
        TextView address;
        ConstraintLayout actionLayout;

        public ViewHolder(@NonNull ItemParkingSpotBinding itemView) {
            super(itemView.getRoot());

            name = itemView.textName;
            logo = itemView.logoCity;
            address = itemView.textAddress;
            actionLayout = itemView.actionLayout;
        }
    }
}
