package com.fenritec.view.selectCountry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.model.PpnCountry;
import com.fenritec.databinding.CountryItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list {@link RecyclerView.Adapter}
 */

public class CountrieSelectorAdapter extends RecyclerView.Adapter<CountrieSelectorAdapter.ViewHolder> {

    private final String TAG = CountrieSelectorAdapter.class.getSimpleName();
    private final Context mContext;
    /**
     * adapterDataSet is what is displayed. originalItemList keeps the unfiltered copy that filter
     * always searches.
     */
    private final List<PpnCountry> adapterDataSet;
    private ArrayList<PpnCountry> originalItemList;
    private OnItemSelected mListener;

    /**
     * Create view for {@link RecyclerView}, inflate layout where views will be displayed.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CountryItemViewBinding binding = CountryItemViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    /**
     * Bind {@link PpnCountry} data to the view holder, along with a {@link View.OnClickListener} on its action layout.
     */
    @Override
    public void onBindViewHolder(@NonNull CountrieSelectorAdapter.ViewHolder holder, int position) {
        final PpnCountry item = getItemAtPos(position);
        if (item != null) {
            holder.name.setText(item.getCountryName());
            String internationalCountryCode = item.getInternationalCountryCode();
            // A "+" is added only when missing: "44" shows as "+44", "+44" stays as it is, and
            // null is shown as null.
            if (internationalCountryCode != null && !internationalCountryCode.contains("+")) {
                internationalCountryCode = "+" + internationalCountryCode;
            }
            holder.prefix.setText(internationalCountryCode);
            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            holder.actionLayout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelectedItem(item);
                }
            });
        }
    }

    /**
     * Set {@link OnItemSelected} listener.
     *
     * @param listener listener that will send clicked item.
     */
    public void setmListener(OnItemSelected listener) {
        this.mListener = listener;
    }

    /**
     * Set list of {@link PpnCountry} to be shown.
     * Add items to list and animate them on the adapter.
     *
     * @param itemArrayList object list that is to be shown.
     */
    public void setObjectList(List<PpnCountry> itemArrayList) {
        // Null or empty input is ignored and originalItemList keeps its old value. If that is
        // still null, filter does nothing.
        if (itemArrayList == null || itemArrayList.isEmpty()) {
            return;
        }
        // The filter base is a separate list, so filtering never shrinks it.
        originalItemList = new ArrayList<>();
        originalItemList.addAll(itemArrayList);
        animateTo(itemArrayList);
    }

    /**
     * Get size of dataset.
     */
    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    /**
     * Creates the adapter for the given context.
     */
    public CountrieSelectorAdapter(Context context) {
        mContext = context;
        adapterDataSet = new ArrayList<>();
    }

    /**
     * Animate new items on adapter.
     *
     * @param models added data
     */
    private void applyAndAnimateAdditions(List<PpnCountry> models) {
        // Inserting at i assumes the earlier target items already sit before it. With removals
        // done first and lists filtered from the same original order, this holds. Example: shown
        // [A,C], target [A,B,C], so B is inserted at 1.
        for (int i = 0, count = models.size(); i < count; i++) {
            final PpnCountry model = models.get(i);
            // contains and indexOf here depend on PpnCountry.equals.
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Animate item on adapter movement
     *
     * @param models moved dataset
     */
    private void applyAndAnimateMovedItems(List<PpnCountry> models) {
        // Each move notifies separately. Walking backward settles the tail positions first.
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final PpnCountry model = models.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Animate item removal on adapter
     *
     * @param models target dataset
     */
    private void applyAndAnimateRemovals(List<PpnCountry> models) {
        // Removing from the end keeps the indexes of unvisited items unchanged.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final PpnCountry model = adapterDataSet.get(i);
            if (!models.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Add new item on adapter dataset.
     */
    public void addItem(int position, PpnCountry model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Move item on adapter dataset.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final PpnCountry model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Remove item from dataset at provided position.
     *
     * @param position position to remove.
     */
    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Animate and apply changes on dataset.
     *
     * @param models changed data.
     */
    public void animateTo(List<PpnCountry> models) {
        // Order matters. Removals first leave only target items, so addition indexes line up.
        // Moves last fix any remaining order differences.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Filter data based on search params. From original item list return results.
     */
    public void filter(String text) {
        // This is a no-op until setObjectList has received a non-empty list.
        if (originalItemList == null || originalItemList.isEmpty()) {
            return;
        }
        final List<PpnCountry> filteredModelList = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            filteredModelList.addAll(originalItemList);
        } else {
            for (PpnCountry model : originalItemList) {
                // Items with a null or empty name never match non-empty text. Matching is a
                // case-insensitive substring check.
                if (model.getCountryName() != null && !model.getCountryName().isEmpty()) {
                    final String lowerCase = model.getCountryName().toLowerCase();
                    if (lowerCase.contains(text.toLowerCase())) {
                        filteredModelList.add(model);
                    }
                }
            }
        }
        animateTo(filteredModelList);
    }

    /**
     * Get {@link List} of provided items on adapter dataset.
     */
    public List<PpnCountry> getAdapterDataSet() {
        // This returns the live backing list. Changing it bypasses the notify calls.
        return adapterDataSet;
    }

    /**
     * Get single {@link PpnCountry} from provided position.
     */
    public PpnCountry getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    /**
     * Get the {@link Context} the adapter was created with.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * Notified when an item has been clicked, with the clicked item as argument.
     */
    public interface OnItemSelected {

        /**
         * Receives the clicked item
         */
        void onSelectedItem(PpnCountry item);
    }

    /**
     * {@link RecyclerView.ViewHolder} of the {@link RecyclerView} items views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView prefix;
        ConstraintLayout actionLayout;


        public ViewHolder(CountryItemViewBinding binding) {
            super(binding.getRoot());
            name = binding.countryName;
            prefix = binding.prefix;
            actionLayout = binding.actionLayout;
        }
    }
}
