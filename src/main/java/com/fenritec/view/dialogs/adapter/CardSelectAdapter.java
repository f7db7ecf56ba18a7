/*
 * Shows a list of payment cards in a RecyclerView. Each row has a masked number, an optional
 * expiry date and a provider logo loaded by Picasso, with a drawable fallback. Data enters through
 * setObjectList or addItem, and onBindViewHolder fills each row from the held list. A tap passes
 * the card and its current adapter position to the onCardSelect callback set by
 * setCardSelectAction. The highlighted row follows each card's primary flag, not taps.
 */
package com.fenritec.view.dialogs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.CardResponse;
import com.fenritec.databinding.ItemCardDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public class CardSelectAdapter extends RecyclerView.Adapter<CardSelectAdapter.ViewHolder> {

    private int selectedPos = RecyclerView.NO_POSITION;
    /**
     * Optional; taps are ignored while it is null.
     */
    private onCardSelect cardSelectAction;
    private final Context mContext;

    /**
     * getAdapterDataSet returns this same mutable list, so changes made through it skip the notify
     * calls.
     */
    private final List<CardResponse> adapterDataSet = new ArrayList<>();

    public CardSelectAdapter(Context context) {
        mContext = context;

    }

    /**
     * pos must be within 0 to size or ArrayList.add throws IndexOutOfBoundsException; inserting at
     * size appends.
     */
    public void addItem(CardResponse cards, int pos) {
        selectedPos = RecyclerView.NO_POSITION;
        this.adapterDataSet.add(pos, cards);
        this.notifyItemInserted(pos);
    }

    public List<CardResponse> getAdapterDataSet() {
        return adapterDataSet;
    }

    public CardResponse getItemAtPos(int pos) {
        return this.adapterDataSet.get(pos);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void setCardSelectAction(CardSelectAdapter.onCardSelect cardSelectAction) {
        this.cardSelectAction = cardSelectAction;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<CardResponse> data) {
        // A null or empty list is ignored, so the current rows stay on screen instead of being
        // cleared.
        if (data == null || data.isEmpty()) return;
        selectedPos = RecyclerView.NO_POSITION;
        this.adapterDataSet.clear();
        this.adapterDataSet.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CardSelectAdapter.ViewHolder holder, final int position) {
        CardResponse cards = getItemAtPos(position);

        // Types 2, 3 and 8, and a null type, show the plain mask with no expiry; any other type
        // gets a masked prefix and a visible expiry date.
        if (cards.getCardType() != null && cards.getCardType() != 2 && cards.getCardType() != 8 && cards.getCardType() != 3) {
            // %1s only sets a minimum width of one, so the mask goes in unchanged: mask 1234 gives
            // **** **** **1234, and a null mask prints as null.
            holder.panNo.setText(String.format("**** **** **%1s", cards.getPanMask()));
            holder.expireDate.setText(cards.getExpirationDate());
            holder.expireDate.setVisibility(View.VISIBLE);
        } else {
            holder.panNo.setText(String.format("%1s", cards.getPanMask()));
            holder.expireDate.setVisibility(View.GONE);
        }

        // Selection comes from isPrimary, so the highlighted row is the primary card, not the last
        // one tapped.
        holder.actionLayout.setSelected(cards.isPrimary());

        holder.actionLayout.setOnClickListener(view -> {
            if (cardSelectAction != null) {
                // The position is read at tap time so it stays right after inserts; it can be
                // NO_POSITION while the row is being removed.
                cardSelectAction.onSelectedCard(cards, holder.getBindingAdapterPosition());
            }
        });

        // Clears the gray tint a recycled holder may still carry from the fallback icon.
        holder.providerLogo.setColorFilter(null);
        setCardImage(holder.providerLogo, cards.getCardPicture(),
                cards.getCardType() != null ? cards.getCardType() : 0);

    }

    /**
     * With no URL, any pending Picasso load on this view is cancelled so an earlier row's image
     * cannot land here, then the fallback is shown; a failed load or a thrown exception also falls
     * back.
     */
    private void setCardImage(ImageView providerLogo, String imageUrl, int cardType) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            Picasso.get().cancelRequest(providerLogo);
            setImageDefault(providerLogo, cardType);
        } else
            try {
                Picasso.get().load(imageUrl).into(providerLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        setImageDefault(providerLogo, cardType);
                    }
                });
            } catch (Exception e) {
                setImageDefault(providerLogo, cardType);
            }
    }

    @NonNull
    @Override
    public CardSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        ItemCardDetailsBinding binding = ItemCardDetailsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CardSelectAdapter.ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView panNo;
        private final TextView expireDate;
        private final ConstraintLayout actionLayout;
        private final ImageView providerLogo;

        public ViewHolder(ItemCardDetailsBinding binding) {
            super(binding.getRoot());

            panNo = binding.textPan;
            expireDate = binding.textExpire;
            actionLayout = binding.layoutSelector;
            providerLogo = binding.providerLogo;
        }
    }

    private void setImageDefault(ImageView imageView, int cardType) {
        // Type 100 gets its own untinted mark; every other type, including the 0 passed for a null
        // type, gets the generic card icon tinted gray with SRC_IN.
        if (cardType == 100) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gpay_acceptance_mark_800));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multiple_cards));
            imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.gray),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Receives the tapped card and its adapter position.
     */
    public interface onCardSelect {
        void onSelectedCard(CardResponse card, int position);
    }
}
