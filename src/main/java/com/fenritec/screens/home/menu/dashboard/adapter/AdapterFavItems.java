/*
 * Shows favourite services as cards sized to about 2.3 per screen width, each with a background
 * colour, a name, a logo or a per-type fallback icon, and a favourite toggle. setObjectList
 * replaces the contents with a full refresh, while animateTo applies removals, additions and moves
 * as separate notifications. The screen width is read once in the constructor and shared with
 * every ViewHolderItem through the outer instance. Taps on the card and on the favourite icon go
 * to an optional OnFavAdapterInterface.
 */
package com.fenritec.screens.home.menu.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.FavoriteItem;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemFavBinding;
import com.fenritec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterFavItems extends RecyclerView.Adapter<AdapterFavItems.ViewHolderItem> {

    private final List<FavoriteItem> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Screen width captured at construction; later changes to the screen width do not reach this
     * adapter.
     */
    public final int width;
    /**
     * May stay null; both click handlers check it at tap time.
     */
    private OnFavAdapterInterface mListener;

    public AdapterFavItems(Context context) {
        this.mContext = context;
        width = QrShop.getScreenWidthSize();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<FavoriteItem> newList) {
        adapterDataSet.clear();
        adapterDataSet.addAll(newList);
        notifyDataSetChanged();
    }

    private void applyAndAnimateRemovals(List<FavoriteItem> newModels) {
        // Goes from the end so removals do not shift indices still to be visited.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            if (!newModels.contains(adapterDataSet.get(i))) {
                removeItem(i);
            }
        }
    }

    /**
     * Inserts at the item's index in the new list, clamped to the current size; a model already
     * present (by equals) is skipped.
     */
    private void applyAndAnimateAdditions(List<FavoriteItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            FavoriteItem model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(Math.min(i, adapterDataSet.size()), model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<FavoriteItem> newModels) {
        // Assumes removals and additions have run, so both lists hold the same models. For
        // example, [X, Y] against [Y, X] moves X from 0 to 1, after which Y is already at 0.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            FavoriteItem model = newModels.get(toPosition);
            int fromPosition = adapterDataSet.indexOf(model);
            int targetPosition = Math.min(toPosition, adapterDataSet.size() - 1);
            if (fromPosition >= 0 && fromPosition != targetPosition) {
                moveItem(fromPosition, targetPosition);
            }
        }
    }

    public FavoriteItem getItemAtPos(int adapterPosition) {
        return adapterDataSet.get(adapterPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, FavoriteItem model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final FavoriteItem model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Runs removals, then additions, then moves; that order keeps each pass's indices valid.
     */
    public void animateTo(List<FavoriteItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the live backing list; edits made through it are not announced to RecyclerView.
     */
    public List<FavoriteItem> getAdapterDataSet() {
        return adapterDataSet;
    }


    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void setmListener(OnFavAdapterInterface listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public AdapterFavItems.ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFavBinding binding = ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderItem(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFavItems.ViewHolderItem holder, int position) {
        FavoriteItem item = getItemAtPos(position);
        // Every row here is a favourite, so the toggle is always shown in its selected state.
        holder.favAction.setSelected(true);

        // Use the item's own colour, falling back to alternating defaults
        if (item.getBgColor() != null && !item.getBgColor().isEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; in
            // that case the row gets the same alternating default as an empty colour. Positions 0,
            // 2, 4 get the first colour and 1, 3, 5 the second.
            try {
                holder.layoutItemView.setBackgroundColor(Color.parseColor(item.getBgColor()));
            } catch (Exception ignored) {
                if (position % 2 == 0) {
                    holder.layoutItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_default_fav_color_first));
                } else {
                    holder.layoutItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_default_fav_color_second));
                }
            }
        } else {
            if (position % 2 == 0) {
                holder.layoutItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_default_fav_color_first));
            } else {
                holder.layoutItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_default_fav_color_second));
            }
        }

        // An explicit empty string clears text left by a previously bound item in a recycled
        // holder.
        if (item.getName() != null)
            holder.serviceName.setText(item.getName());
        else
            holder.serviceName.setText("");

        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            // Clears the tint that the fallback branch may have left on this recycled view, so the
            // downloaded logo keeps its own colours.
            holder.logo.setColorFilter(null);
            Picasso.get().load(item.getLogo()).into(holder.logo);
        } else {
            // Stops a pending download for this view so it cannot replace the fallback icon
            // afterwards.
            Picasso.get().cancelRequest(holder.logo);
            holder.logo.setColorFilter(ContextCompat.getColor(mContext, R.color.primary_text), PorterDuff.Mode.MULTIPLY);

            // Matching is exact and case-sensitive; a null or unlisted service type falls through
            // to the generic top-up icon.
            if (item.getServiceType() != null && item.getServiceType().equals("Emoney"))
                holder.logo.setImageResource(R.drawable.ic_service_emoney);
            else if (item.getServiceType() != null && item.getServiceType().equals("Gaming"))
                holder.logo.setImageResource(R.drawable.ic_service_gaming);
            else if (item.getServiceType() != null && item.getServiceType().equals("Bilet"))
                holder.logo.setImageResource(R.drawable.ic_service_transport);
            else if (item.getServiceType() != null && item.getServiceType().equals("TopUpPrepay"))
                holder.logo.setImageResource(R.drawable.ic_service_electronic_charge_int);
            else
                holder.logo.setImageResource(R.drawable.ic_top_up_new);
        }

        holder.favAction.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onRemoveFavItemClick(item, holder.getBindingAdapterPosition());
        });

        holder.cardLayout.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onFavItemClick(item);
        });
    }

    /**
     * Non-static so it can read the outer adapter's width; each holder is tied to the adapter that
     * created it.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        MaterialCardView cardLayout;
        ImageView logo;
        TextView serviceName;
        ConstraintLayout layoutItemView;
        ImageView favAction;

        public ViewHolderItem(ItemFavBinding binding) {
            super(binding.getRoot());

            cardLayout = binding.cardLayout;
            logo = binding.logo;
            serviceName = binding.tvServiceName;
            layoutItemView = binding.layoutItemView;
            favAction = binding.favImage;

            // Roughly two and a bit cards fit across the screen
            int mWidth = (int) (width / 2.3f);

            // Adds a 10 dp right margin as the gap between cards.
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) cardLayout.getLayoutParams();
            params1.setMargins(0, 0, ViewUtils.dpToPx(10.0f), 0);
            cardLayout.requestLayout();

            // mWidth is the screen width divided by 2.3; e.g. 1080 px gives (int)(1080 / 2.3f) =
            // 469 px per card.
            ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
            params.width = mWidth;
            cardLayout.setLayoutParams(params);
        }
    }

    /**
     * onFavItemClick is for opening a favourite; onRemoveFavItemClick also gets the holder's
     * current adapter position.
     */
    public interface OnFavAdapterInterface {
        void onFavItemClick(FavoriteItem model);

        void onRemoveFavItemClick(FavoriteItem model, int position);
    }
}
