/*
 * Shows commercial banners in a RecyclerView, loading each banner image from its URL with Picasso
 * and passing the clicked CommercialModel to the OnClickAction given at construction. The list is
 * filled wholesale by setObjectList with a full data-set refresh, or incrementally by animateTo,
 * which removes, inserts and moves items by equals. A static flag, read when each holder is
 * created, decides whether cards are narrowed to a fixed share of the screen width.
 */
package com.fenritec.screens.home.menu.dashboard.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.fenritec.api.model.CommercialModel;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemCommercialBannerBinding;

import java.util.ArrayList;
import java.util.List;

public class CommercialsAdapter extends RecyclerView.Adapter<CommercialsAdapter.ViewHolder> {

    /**
     * Computed once when the class is loaded: 80% of the screen width, so 1080 px gives 864 px.
     */
    private static final int cardWidth = (int) (QrShop.getScreenWidthSize() * 0.8);
    /**
     * Static, so the flag is shared by every instance of this adapter. It takes effect only for
     * holders created after it is set, because it is read in the ViewHolder constructor.
     */
    private static boolean singleCommercial = false;

    private final List<CommercialModel> adapterDataSet = new ArrayList<>();

    private final OnClickAction mListener;

    public CommercialsAdapter(OnClickAction listener) {
        mListener = listener;
    }

    public static boolean isSingleCommercial() {
        return singleCommercial;
    }

    public void setSingleCommercial(boolean singleCommercial) {
        CommercialsAdapter.singleCommercial = singleCommercial;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommercialBannerBinding viewBinding = ItemCommercialBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final CommercialModel itemData = adapterDataSet.get(position);

        // Without a URL, any pending load for this view is cancelled and the image is cleared.
        // This keeps a late request or a recycled view from showing another banner's picture.
        if (itemData.getCommercialPictureUrl() != null && !itemData.getCommercialPictureUrl().isEmpty()) {
            Picasso
                    .get()
                    .load(itemData.getCommercialPictureUrl())
                    .fit()
                    .into(holder.imageView);

        } else {
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // The lambda captures this position's model, so a click reports the banner currently bound
        // to the card.
        holder.cardView.setOnClickListener(v -> {

            if (mListener != null) {
                mListener.onCommercialClick(itemData);
            }

        });
    }

    /**
     * Removals first, then additions at their target indices, then moves; each pass depends on the
     * positions left by the previous one.
     */
    public void animateTo(List<CommercialModel> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Iterates backwards so that removing an item leaves the indices still to be checked
     * unchanged.
     */
    private void applyAndAnimateRemovals(List<CommercialModel> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final CommercialModel model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CommercialModel> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CommercialModel model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Models that are absent (indexOf -1) or already in place are skipped; with duplicate models,
     * only the first occurrence moves.
     */
    private void applyAndAnimateMovedItems(List<CommercialModel> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CommercialModel model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, CommercialModel model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * For example, moving from 2 to 0 in [A, B, C] gives [C, A, B].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final CommercialModel model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public CommercialModel getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<CommercialModel> objectList) {

        adapterDataSet.clear();
        adapterDataSet.addAll(objectList);

        // Every row is rebound, so no per-item animations run for this path.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it are not notified.
     */
    public List<CommercialModel> getAdapterDataSet() {
        return adapterDataSet;
    }

    public interface OnClickAction {

        void onCommercialClick(CommercialModel commercialModel);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final MaterialCardView cardView;
        private final ImageView imageView;

        public ViewHolder(final ItemCommercialBannerBinding viewBinding) {
            super(viewBinding.getRoot());

            cardView = viewBinding.cardLayout;
            imageView = viewBinding.imageView;

            // When the single-commercial flag is set, the card keeps the width given by its
            // layout. Otherwise it is fixed at 80% of the screen width.
            if (!isSingleCommercial()) {
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.width = cardWidth;
                cardView.setLayoutParams(layoutParams);
            }
        }
    }


}
