/*
 * RecyclerView adapter that lists eSIM countries with a name and a logo, lets the user narrow them
 * by a text query, and reports taps through the OnItemSelected listener. setObjectList keeps a
 * copy of the full list and moves the shown list toward it. filter builds a subset of that copy
 * and hands it to animateTo. animateTo edits the shown list in place with one notify call per
 * change, so RecyclerView animates each insert, removal and move instead of redrawing everything.
 * Items are matched with contains and indexOf, so they are found through the model's equals.
 */
package com.fenritec.screens.home.menu.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.EsimCountryResponse;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemTransportFirstDefaultBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectEsimCountryAdapter extends RecyclerView.Adapter<SelectEsimCountryAdapter.ViewHolder> {

    private final String TAG = SelectEsimCountryAdapter.class.getSimpleName();

    /**
     * The list that is actually shown, changed only through addItem, moveItem and removeItem so
     * that every change is paired with its notify call.
     */
    private final List<EsimCountryResponse> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    private OnItemSelected mListener;
    /**
     * Full list from the last non-empty setObjectList; stays null until then, and filter does
     * nothing while it is null or empty.
     */
    private ArrayList<EsimCountryResponse> originalItemList;

    public SelectEsimCountryAdapter(Context context) {
        mContext = context;
    }

    /* ================================================================== */
    /* List update helpers ----------------------------------------------- */
    /* ================================================================== */

    private void applyAndAnimateAdditions(List<EsimCountryResponse> newModels) {
        // Runs after removals, so the shown items are already a subsequence of newModels; walking
        // left to right, every earlier model is present and index i is always a valid insert
        // point. Example: shown [A, C], new [A, B, C]: at i = 1, B is missing and goes in at 1,
        // giving [A, B, C].
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EsimCountryResponse model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EsimCountryResponse> newModels) {
        //Notifares in ordine descrecatoare
        for (int toPosition = newModels.size() - 1; toPosition >= 0; --toPosition) {
            final EsimCountryResponse model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<EsimCountryResponse> newModels) {
        //Notifarea in ordine descrecatoare
        for (int i = getAdapterDataSet().size() - 1; i >= 0; i--) {
            final EsimCountryResponse model = getAdapterDataSet().get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, EsimCountryResponse model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    public void animateTo(List<EsimCountryResponse> models) {
        // The order matters: removals first leave only wanted items, additions then insert at
        // their final indices, and moves last put any out-of-order survivors in place.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public void filter(String text) {
        if (originalItemList == null || originalItemList.isEmpty()) {
            return;
        }

        final List<EsimCountryResponse> filteredModelList = new ArrayList<>();
        // An empty query shows every stored item again. Otherwise the match is a case-insensitive
        // substring, so "ro" keeps both "Romania" and "Europe"; items with a null or empty name
        // never match a non-empty query.
        if (text.isEmpty()) {
            //Resetam adaugand toate articolele
            filteredModelList.addAll(originalItemList);
        } else {
            //Filtram
            for (EsimCountryResponse item : originalItemList) {
                if (item.getName() != null && !item.getName().isEmpty() && item.getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredModelList.add(item);
                }
            }
        }

        animateTo(filteredModelList);
    }

    public List<EsimCountryResponse> getAdapterDataSet() {
        return adapterDataSet;
    }

    public EsimCountryResponse getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return getAdapterDataSet().size();
    }

    public Context getmContext() {
        return mContext;
    }

    public void moveItem(int fromPosition, int toPosition) {
        final EsimCountryResponse model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setObjectList(List<EsimCountryResponse> objects) {
        // A null or empty list is ignored, so the adapter keeps showing its previous items and the
        // previous filter source.
        if (objects != null && !objects.isEmpty()) {
            originalItemList = new ArrayList<>();
            originalItemList.addAll(objects);
            animateTo(objects);
        }
    }

    public void setmListener(OnItemSelected mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectEsimCountryAdapter.ViewHolder holder, int i) {
        EsimCountryResponse item = getItemAtPos(i);

        // A null item leaves the recycled row unchanged.
        if (item != null) {
            holder.text.setText(item.getName());

            if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                // A height of 0 keeps the aspect ratio while fitting the screen width, and
                // onlyScaleDown leaves smaller images at their own size; on a load error the
                // placeholder logo is shown.
                Picasso.get().load(item.getLogo()).resize(QrShop.getScreenWidthSize(), 0).onlyScaleDown().into(holder.logo_city, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        holder.logo_city.setImageResource(R.drawable.no_company_logo);
                    }
                });
            } else {
                // Cancels any pending load on this recycled ImageView, so a logo from an earlier
                // row cannot arrive after the placeholder is set.
                Picasso.get().cancelRequest(holder.logo_city);
                holder.logo_city.setImageResource(R.drawable.no_company_logo);
            }

            holder.layout1.setOnClickListener(view -> {
                // The listener is read at click time, so one set after binding is still used; the
                // item is captured when the row is bound.
                if (mListener != null) {
                    mListener.onSelectedItem(item);
                }
            });

        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemTransportFirstDefaultBinding binding = ItemTransportFirstDefaultBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    public interface OnItemSelected {

        void onSelectedItem(EsimCountryResponse item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView layout1;
        public ImageView logo_city;
        public TextView text;
        public ConstraintLayout imageLayout;

        public ViewHolder(ItemTransportFirstDefaultBinding itemBinding) {
            super(itemBinding.getRoot());
            layout1 = itemBinding.layout1;
            logo_city = itemBinding.logoCity;
            text = itemBinding.text;
            imageLayout = itemBinding.imageLayout;
            // The flag background color is set once, when the holder is created, and not again on
            // each bind.
            imageLayout.setBackgroundColor(ContextCompat.getColor(imageLayout.getContext(), R.color.flagBgColor));
        }
    }
}
