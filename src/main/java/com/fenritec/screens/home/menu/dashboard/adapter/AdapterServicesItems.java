/*
 * Shows dashboard service tiles in a RecyclerView, each a card with an icon, a label and an
 * optional "new" badge. On bind, the tile's ImageItem is first updated from the global list of
 * active services, matched by service id, and those flags then choose the colors, the badge and
 * what a click does. Callers fill the list through setObjectList or animateTo; animateTo compares
 * the new list with the current one using equals and sends per-item remove, insert and move
 * notifications. Two ValueAnimators shared by all holders pulse the card stroke of highlighted
 * items, and clicks go to the registered OnServiceAdapterInterface.
 */
package com.fenritec.screens.home.menu.dashboard.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.ActiveNewServices;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemServiceBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.menu.ImageItem;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterServicesItems extends RecyclerView.Adapter<AdapterServicesItems.ViewHolderItem> {
    private final String TAG = AdapterServicesItems.class.getSimpleName();

    private final Context mContext;

    /**
     * Order here is the display order; the diff helpers find items with contains and indexOf, so
     * ImageItem equality decides what counts as the same tile.
     */
    private final List<ImageItem> adapterDataSet = new ArrayList<>();
    /**
     * These two animators are shared by every holder, so starting a highlight on one card takes
     * them over from any card that was still animating.
     */
    private final ValueAnimator animationFadeIn;
    private final ValueAnimator animationFadeOut;
    /**
     * Screen width in pixels, read once when the adapter is built; each holder derives its card
     * width from it.
     */
    public final int width;

    private OnServiceAdapterInterface mListener;

    public AdapterServicesItems(Context context) {
        mContext = context;
        width = QrShop.getScreenWidthSize();
        // Animates the stroke width from 1 to 5 px over 300 ms, starting after a 750 ms delay.
        animationFadeIn = ValueAnimator.ofInt(1, 5);
        animationFadeIn.setDuration(300);
        animationFadeIn.setStartDelay(750);

        // Animates the stroke back from 4 to 0 px over 100 ms after a 250 ms delay; it is started
        // from the fade-in's end listener.
        animationFadeOut = ValueAnimator.ofInt(4, 0);
        animationFadeOut.setDuration(100);
        animationFadeOut.setStartDelay(250);

    }

    @Override
    @NonNull
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemServiceBinding viewBinding = ItemServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderItem(viewBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolderItem holder, int position) {

        final ImageItem itemData = getItemAtPos(position);

        // Copies the server flags onto the stored ImageItem itself, so the values persist after
        // this bind. Only the first entry with a matching id is used, and a null or empty global
        // list leaves the item's existing flags as they are.
        if (GlobalData.getListActiveServices() != null) {
            if (!GlobalData.getListActiveServices().isEmpty()) {
                for (ActiveNewServices activeServices : GlobalData.getListActiveServices()) {
                    if (activeServices.getId() == itemData.getServiceId()) {
                        itemData.setIsActive(activeServices.isActive());
                        itemData.setIs_new(activeServices.isNew());
                        itemData.setIsAvailable(activeServices.isAvailable());
                        itemData.setUnavailableMessage(activeServices.getUnavailableMessage());
                        break;
                    }
                }
            }

        }


        if (itemData.isActive() && itemData.getIsAvailable()) {


            holder.logo.setColorFilter(ContextCompat.getColor(mContext, itemData.getTextDrawableColor()), PorterDuff.Mode.SRC_IN);
            holder.serviceName.setTextColor(ContextCompat.getColor(mContext, itemData.getTextDrawableColor()));

            holder.cardLayout.setCardBackgroundColor(mContext.getColor(itemData.getBackgroundColor()));
            holder.cardLayout.setStrokeWidth(0);

        } else if (itemData.isActive() && !itemData.getIsAvailable()) {

            holder.logo.setColorFilter(ContextCompat.getColor(mContext, itemData.getTextDrawableColor()), PorterDuff.Mode.SRC_IN);
            holder.serviceName.setTextColor(ContextCompat.getColor(mContext, itemData.getTextDrawableColor()));

            holder.cardLayout.setCardBackgroundColor(mContext.getColor(itemData.getBackgroundColor()));
            holder.cardLayout.setStrokeWidth(0);


        } else {

            // Inactive tiles get the disabled colors and a 1dp border. The other branches reset
            // the stroke to 0, which matters because a recycled holder may still carry the border
            // from an earlier disabled tile.
            holder.logo.setColorFilter(ContextCompat.getColor(mContext, R.color.card_service_info_disabled), PorterDuff.Mode.SRC_IN);
            holder.serviceName.setTextColor(ContextCompat.getColor(mContext, R.color.card_service_info_disabled));

            holder.cardLayout.setCardBackgroundColor(mContext.getColor(R.color.card_service_disabled));

            holder.cardLayout.setStrokeWidth(ViewUtils.dpToPx(1.0F));
            holder.cardLayout.setStrokeColor(mContext.getColor(R.color.card_border_disabled));

        }

        // The badge image is chosen by the stored language key: "ro", compared ignoring case, gets
        // the ro drawable and any other value gets the en one. Non-new items hide the badge so it
        // does not stay on recycled views.
        if (itemData.getIs_new()) {
            try {
                holder.logoIsNew.setVisibility(View.VISIBLE);
                if (PrefsManager.getInstance(mContext).getKeyLanguage().equalsIgnoreCase("ro"))
                    holder.logoIsNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.new_service_ro));
                else holder.logoIsNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.new_service_en));
            } catch (Exception ignored) {
                ExceptionHandler.logD("", "");
            }
        } else {
            holder.logoIsNew.setVisibility(View.GONE);
        }

        // Highlighted items start the shared stroke animation on this card; any exception it
        // throws is only logged, and binding continues.
        if (itemData.isHighlight()) {

            try {
                playHighlightAnimation(holder.cardLayout);
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }

        // The first space becomes a line break so the label can take two lines. For a label with
        // the "RCA&" prefix, a space is also put before each ampersand: "RCA&Plus Pro" becomes
        // "RCA &Plus" on one line and "Pro" on the next.
        String final_text = itemData.getText().trim();

        if (final_text.contains(" ") && final_text.startsWith("RCA&")) {
            final_text = final_text.replaceFirst(" ", "\n").replace("&", " &");
        } else if (final_text.contains(" ")) {
            final_text = final_text.replaceFirst(" ", "\n");
        }


        holder.serviceName.setText(final_text);
        holder.logo.setImageDrawable(itemData.getImage());
        // Gets the untrimmed original text, so the single-word or two-line choice depends on
        // whether that text contains any space.
        setMarqueeText(itemData.getText(), holder.serviceName);


        // Enabled tiles report their service id. Other tiles report their unavailable message only
        // if it is non-empty, and otherwise the click does nothing, as it also does when no
        // listener is set.
        holder.cardLayout.setOnClickListener(view -> {

            if (mListener != null) {

                if (itemData.getIsAvailable() && itemData.isActive()) {
                    mListener.onServiceItemClick(itemData.getServiceId());
                } else if (itemData.getUnavailableMessage() != null && !itemData.getUnavailableMessage().isEmpty()) {
                    mListener.onServiceDisableClick(itemData.getUnavailableMessage());
                }
            }

        });


    }

    /**
     * Removals run first, then additions, then moves, so each step works on positions already
     * updated by the one before.
     */
    public void animateTo(List<ImageItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Walks backwards so that removing index i does not shift the indices still to be visited.
     */
    private void applyAndAnimateRemovals(List<ImageItem> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final ImageItem model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Each missing model is inserted at its index in the new list; this lines up because removals
     * have already dropped items that are not in that list.
     */
    private void applyAndAnimateAdditions(List<ImageItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ImageItem model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * A model not found in the current list (fromPosition -1) is skipped; with duplicates, indexOf
     * moves only the first match.
     */
    private void applyAndAnimateMovedItems(List<ImageItem> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ImageItem model = newModels.get(toPosition);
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

    public void addItem(int position, ImageItem model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The item is removed and then re-inserted. For example, moving from 0 to 2 in [A, B, C] gives
     * [B, C, A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final ImageItem model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    /**
     * A label without spaces becomes a single line that scrolls as a marquee forever (repeat limit
     * -1); a label with spaces wraps to at most two lines and is cut with an ellipsis.
     */
    private void setMarqueeText(String text, TextView serviceName) {


        if (!text.contains(" ")) {
            serviceName.setSingleLine(true);
            serviceName.setMaxLines(1);
            serviceName.setMarqueeRepeatLimit(-1);
            serviceName.setFreezesText(true);
            serviceName.setHorizontallyScrolling(true);
            serviceName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            serviceName.setSingleLine(false);
            serviceName.setMaxLines(2);
            serviceName.setEllipsize(TextUtils.TruncateAt.END);
        }
        // TextView only runs a marquee while it is selected, and posting the call defers it until
        // the view has been laid out.
        serviceName.post(() -> {
            if (!serviceName.isSelected()) {
                serviceName.setSelected(true);
            }
        });
    }

    private void playHighlightAnimation(MaterialCardView itemLayout) {

        // Cancelling first lets the earlier card's end listener set its stroke back to 0.
        animationFadeIn.cancel();
        // Fade-in is cancelled before fade-out because its end listener starts the fade-out, which
        // the next call then cancels, leaving the old card's stroke at 0. The listeners are
        // cleared afterwards so that the old card no longer gets updates.
        animationFadeOut.cancel();
        animationFadeIn.removeAllUpdateListeners();
        animationFadeIn.removeAllListeners();
        animationFadeOut.removeAllUpdateListeners();
        animationFadeOut.removeAllListeners();

        // Both listeners capture this card, so from now on each animated value is written to its
        // stroke.
        animationFadeOut.addUpdateListener(animation -> itemLayout.setStrokeWidth((int) animation.getAnimatedValue()));
        animationFadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                itemLayout.setStrokeWidth(0);
            }
        });

        animationFadeIn.addUpdateListener(animation -> itemLayout.setStrokeWidth((int) animation.getAnimatedValue()));
        animationFadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationFadeOut.start();
            }
        });

        animationFadeIn.start();
    }

    public interface OnServiceAdapterInterface {

        void onServiceItemClick(int serviceId);

        void onServiceDisableClick(String message);
    }


    /* each item of the recyclerView */

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        MaterialCardView cardLayout;
        ImageView logo;
        TextView serviceName;
        ImageView logoIsNew;


        public ViewHolderItem(final ItemServiceBinding viewBinding) {
            super(viewBinding.getRoot());

            cardLayout = viewBinding.cardLayout;
            logoIsNew = viewBinding.logoIsNew;
            logo = viewBinding.logoService;
            serviceName = viewBinding.tvServiceName;


            // Three tiles per row, less 15dp for spacing: on a 1080 px screen where 15dp is 45 px,
            // this gives 360 - 45 = 315 px.
            int itemWidth = (int) (width / 3.0f) - ViewUtils.dpToPx(15.0F);

            ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            cardLayout.setLayoutParams(layoutParams);

        }
    }


    public ImageItem getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    /**
     * Replaces the current items with those of the given list, in the same order; only the
     * references are copied, so later changes to the argument list do not reach the adapter.
     */
    public void setObjectList(List<ImageItem> objectList) {

        adapterDataSet.clear();
        adapterDataSet.addAll(objectList);

        applyAndAnimateAdditions(adapterDataSet);
    }

    /**
     * Returns the adapter's own list, so any change made through it bypasses the item
     * notifications.
     */
    public List<ImageItem> getAdapterDataSet() {
        return adapterDataSet;
    }

    public void setmListener(OnServiceAdapterInterface mListener) {
        this.mListener = mListener;
    }

}
