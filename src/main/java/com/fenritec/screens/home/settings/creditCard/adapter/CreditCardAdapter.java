/*
 * Feeds a RecyclerView with the user's payment cards, followed by one add-card row that always
 * comes last, even when the list is empty. Each CardResponse picks its row layout through its own
 * view type value: footer text (3), Poco (4) or Google (5), with any other value shown as a
 * regular card. onCreateViewHolder inflates the matching binding and onBindViewHolder fills it,
 * loading logos with Picasso and falling back to local drawables. Clicks go to the host through
 * ActionsCard. The host replaces the list either wholesale with setObjectList or through
 * animateTo, which diffs against a new list by removing, inserting and moving items so each step
 * animates.
 */
package com.fenritec.screens.home.settings.creditCard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.fenritec.api.response.CardResponse;
import com.fenritec.databinding.BottomViewAddAutoAssociatedBinding;
import com.fenritec.databinding.CardLayoutGoogleItemViewBinding;
import com.fenritec.databinding.CardLayoutItemViewBinding;
import com.fenritec.databinding.ItemFooterCardsBinding;
import com.fenritec.databinding.PocoCardLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter {

    /**
     * Returned only for the trailing add-card position; a data item whose own view type is 1 is
     * not matched in getItemViewType and renders as a regular card.
     */
    private static final int FOOTER_VIEW = 1;
    private static final int FOOTER_TEXT = 3;
    private static final int CARD_POCO = 4;
    private static final int CARD_GOOGLE = 5;

    private final Context mContext;
    private final ActionsCard mListener;
    /**
     * Adapter position p below items.size() maps to items.get(p); the add-card footer sits at
     * position items.size() and has no entry here.
     */
    private final List<CardResponse> items = new ArrayList<>();

    private final String TAG = CreditCardAdapter.class.getSimpleName();

    /*
     * Creates an instance of class CreditCardAdapter
     * */
    public CreditCardAdapter(Context mContext, final ActionsCard mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * This method applies the default card image, used when the card image is missing or could not be loaded
     */
    private void setImageDefault(ImageView img) {
        img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multiple_cards));
        img.setColorFilter(ContextCompat.getColor(mContext, R.color.gray), PorterDuff.Mode.SRC_IN);
    }

    /**
     * This method applies an image depending on the card's type or a default one if the type is not supported or
     * simply the image is bad
     */
    private void setImageDefaultGoogle(ImageView img, Integer type) {
        // The null check must come first, because type != 8 unboxes the Integer and would throw on
        // null.
        if (type == null || type != 8) {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multiple_cards));
            img.setColorFilter(ContextCompat.getColor(mContext, R.color.gray), PorterDuff.Mode.SRC_IN);
        } else {
            // No color filter is set here; the caller has already cleared it, so the mark keeps
            // its own colors.
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gpay_acceptance_mark_800));
        }
    }

    /*
     * This method takes an item from the dataset of the CreditCardAdapter
     * and returns it
     */
    public CardResponse getItemAtPos(int pos) {
        // Calling this with the footer position, items.size(), throws IndexOutOfBoundsException.
        return items.get(pos);
    }
    /*
     * This method adds an item to the dataset of the CreditCardAdapter
     * and notifies the GUI
     * */
    public void addItem(int position, CardResponse model) {
        // Because the footer is always last, indexes in items equal adapter positions, so the same
        // value is used for the list and the notification.
        items.add(position, model);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before any list access, since the footer position has no item.
        if (position == items.size()) {
            return FOOTER_VIEW;
        } else {
            if (getAdapterDataSet().get(position).getViewType() == FOOTER_TEXT) {
                return FOOTER_TEXT;
            } else if (getAdapterDataSet().get(position).getViewType() == CARD_POCO){
                return CARD_POCO;
            } else if (getAdapterDataSet().get(position).getViewType() == CARD_GOOGLE){
                return CARD_GOOGLE;
            } else {
                // View type 0 selects the regular card layout in onCreateViewHolder.
                return 0;
            }
        }
    }

    /*
     * This method removes an item from the dataset of the
     * CreditCardAdapter and notifies the GUI
     * */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /*
     * This method moves an item in the dataset of the CreditCardAdapter
     * and notifies the GUI
     * */
    public void moveItem(int fromPosition, int toPosition) {
        // toPosition is applied to the list after the removal, which matches how notifyItemMoved
        // reads its arguments.
        final CardResponse model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /*
     * This method animates the changes from the current cards
     * to the given list
     * */
    public void animateTo(List<CardResponse> items) {
        // Order matters: removals run first so additions insert into a list that holds only
        // surviving items, and moves then fix the order. Example: current [A, B, C] and new [C, A,
        // D] gives [A, C] after removals, then [A, C, D], then A moves from 0 to 1, giving [C, A,
        // D]. Matching relies on CardResponse equality through contains and indexOf.
        applyAndAnimateRemovals(items);
        applyAndAnimateAdditions(items);
        applyAndAnimateMovedItems(items);
    }

    /*
     * This method applies and animates a card
     * removal
     * */
    public void applyAndAnimateRemovals(List<CardResponse> newScoreList) {
        // Walks backwards so removing index i does not shift the items still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final CardResponse model = items.get(i);

            if (!newScoreList.contains(model)) {
                removeItem(i);
            }
        }
    }

    /*
     * This method applies and animates a card
     * addition
     * */
    public void applyAndAnimateAdditions(List<CardResponse> newScoreList) {
        for (int i = 0, count = newScoreList.size(); i < count; i++) {
            final CardResponse model = newScoreList.get(i);

            if (!items.contains(model)) {
                // Inserting at the item's index in the new list keeps earlier items in place;
                // after the removals, every earlier entry of the new list is already present, so i
                // is never past the end.
                addItem(i, model);
            }
        }
    }

    /*
     * This method applies and animates a card
     * moved position
     * */
    public void applyAndAnimateMovedItems(List<CardResponse> newScoreList) {
        // Going from the last target position down leaves later positions settled before earlier
        // ones are moved into place.
        for (int toPosition = newScoreList.size() - 1; toPosition >= 0; toPosition--) {
            final CardResponse model = newScoreList.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /*
     * Returns the number of items plus the footer
     */
    @Override
    public int getItemCount() {
        // Both branches give items.size() + 1, so an empty list shows only the add-card footer.
        if (items.isEmpty()) {
            return 1;
        } else
            return items.size() + 1;
    }

    /*
     * This method returns the dataset of the CreditCardAdapter.
     * */
    public List<CardResponse> getAdapterDataSet() {
        // Returns the live list, so changing it without a matching notify call leaves RecyclerView
        // out of sync.
        return items;
    }

    /*
     * This method returns only the card items (regular and Poco cards) of the dataset.
     * */
    public List<CardResponse> getCardsDataSet() {
        // A fresh list is built, so changing it does not touch the adapter.
        List<CardResponse> mItems = new ArrayList<>();
        if (!items.isEmpty()) {
            for (CardResponse item : items) {
                // Only an exact 0 counts as a regular card here; an item with some other unmatched
                // type still renders as a regular row but is left out of this result.
                if (item.getViewType() == 0) {
                    mItems.add(item);
                } else if (item.getViewType() == CARD_POCO) {
                    mItems.add(item);
                }
            }
        }
        return mItems;
    }

    /*
     * This method updates the dataset of the adapter and notifies the GUI
     * */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<CardResponse> items) {
        this.items.clear();
        this.items.addAll(items);
        // The whole list is replaced, so RecyclerView redraws every row without per-item
        // animations; the SuppressLint silences the lint warning for that call.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderItem) {
            final CardResponse item = items.get(position);
            ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            // %1s only sets a minimum width of one, so a mask "1234" prints as "**** **** **1234".
            viewHolderItem.textLabel.setText(String.format("**** **** **%1s", item.getPanMask()));
            viewHolderItem.textInfo.setText(item.getExpirationDate());

            if (item.isPrimary()) {
                viewHolderItem.ivStateChecked.setImageResource(R.drawable.ic_radio_button_active);
            } else {
                viewHolderItem.ivStateChecked.setImageResource(R.drawable.ic_radio_button_inactive);
            }

            // A recycled holder may still carry the gray tint from setImageDefault, which would
            // otherwise tint a freshly loaded logo.
            viewHolderItem.providerLogo.setColorFilter(null);
            if (item.getCardPicture() != null && !item.getCardPicture().isEmpty()) {
                try {
                    Picasso.get()
                            .load(item.getCardPicture())
                            .into(((ViewHolderItem) holder).providerLogo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    // Runs asynchronously when the download or decode fails; the
                                    // catch below covers exceptions thrown while the request is
                                    // being built.
                                    setImageDefault(((ViewHolderItem) holder).providerLogo);
                                }
                            });
                } catch (Exception e) {
                    setImageDefault(viewHolderItem.providerLogo);
                }
            } else {
                // A recycled view may still have a pending load for a previous card, which would
                // otherwise overwrite the default image when it finishes.
                Picasso.get().cancelRequest(viewHolderItem.providerLogo);
                setImageDefault(viewHolderItem.providerLogo);
            }

            // The item is captured at bind time, but the position is read on click because rows
            // can move after binding; RecyclerView reports NO_POSITION (-1) while a row is being
            // removed.
            viewHolderItem.actionDelete.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.actionCardDelete(item, holder.getBindingAdapterPosition());
            });

            viewHolderItem.layoutItemView.setOnClickListener(v -> {
                // Tapping the card that is already primary does nothing.
                if (mListener != null && !item.isPrimary())
                    mListener.actionCardSelect(item, holder.getBindingAdapterPosition());
            });
        } else if (holder instanceof ViewHolderItemGoogle) {
            final CardResponse item = items.get(position);
            ViewHolderItemGoogle viewHolderItemGoogle = (ViewHolderItemGoogle) holder;
            // Google rows show the mask alone, hide the expiry line, and have no delete action.
            viewHolderItemGoogle.textLabel.setText(String.format("%1s", item.getPanMask()));
            viewHolderItemGoogle.textInfo.setVisibility(View.GONE);
            // Cleared for the same recycling reason as regular rows; setImageDefaultGoogle relies
            // on this for the uncolored mark.
            viewHolderItemGoogle.providerLogo.setColorFilter(null);

            if (item.getCardPicture() != null && !item.getCardPicture().isEmpty()) {
                try {
                    Picasso.get()
                            .load(item.getCardPicture())
                            .into(((ViewHolderItemGoogle) holder).providerLogo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    setImageDefaultGoogle(((ViewHolderItemGoogle) holder).providerLogo, item.getCardType());
                                }
                            });
                } catch (Exception e) {
                    setImageDefaultGoogle(viewHolderItemGoogle.providerLogo, item.getCardType());
                }
            } else {
                Picasso.get().cancelRequest(viewHolderItemGoogle.providerLogo);
                setImageDefaultGoogle(viewHolderItemGoogle.providerLogo, item.getCardType());
            }

            if (item.isPrimary()) {
                viewHolderItemGoogle.ivStateChecked.setImageResource(R.drawable.ic_radio_button_active);
            } else {
                viewHolderItemGoogle.ivStateChecked.setImageResource(R.drawable.ic_radio_button_inactive);
            }


            viewHolderItemGoogle.layoutItemView.setOnClickListener(v -> {
                if (mListener != null && !item.isPrimary())
                    mListener.actionCardSelect(item, holder.getBindingAdapterPosition());
            });
        } else if (holder instanceof ViewHolderFooter) {
            ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
            // Only the listener is bound here; the footer's texts are set once in its constructor.
            viewHolderFooter.actionLayout.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.actionAddCard();
            });
        } else if (holder instanceof ViewHolderItemFooter) {
            final CardResponse item = items.get(position);
            ViewHolderItemFooter viewHolderItemFooter = (ViewHolderItemFooter) holder;
            // Footer text rows use the panMask field as display text, and the click passes the
            // expirationDate field to actionViewInfo.
            viewHolderItemFooter.textLabel.setText(item.getPanMask());
            viewHolderItemFooter.textLabel.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.actionViewInfo(item.getExpirationDate());
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Mirrors getItemViewType; any type not matched above, including 0, falls to the regular
        // card layout.
        if (viewType == FOOTER_VIEW) {
            BottomViewAddAutoAssociatedBinding binding = BottomViewAddAutoAssociatedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderFooter(binding);
        } else if (viewType == FOOTER_TEXT) {
            ItemFooterCardsBinding binding = ItemFooterCardsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderItemFooter(binding);
        } else if (viewType == CARD_POCO) {
            PocoCardLayoutBinding binding = PocoCardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Poco holders match no branch in onBindViewHolder, so these rows show the inflated
            // layout as it is.
            return new ViewHolderPocoCardLayout(binding);
        } else if (viewType == CARD_GOOGLE) {
            CardLayoutGoogleItemViewBinding binding = CardLayoutGoogleItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderItemGoogle(binding);
        } else {
            CardLayoutItemViewBinding binding =
                    CardLayoutItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderItem(binding);
        }
    }

    /**
     * Holds the regular card views looked up once from the binding, so binding a row does not
     * search the view tree.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        ImageView ivStateChecked;
        TextView textLabel;
        TextView textInfo;
        ImageView providerLogo;
        ImageButton actionDelete;
        CardView layoutItemView;


        public ViewHolderItem(CardLayoutItemViewBinding binding) {
            super(binding.getRoot());

            ivStateChecked = binding.ivStateChecked;
            actionDelete = binding.actionDelete;
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;
        }
    }

    public static class ViewHolderItemGoogle extends RecyclerView.ViewHolder {
        ImageView ivStateChecked;
        TextView textLabel;
        TextView textInfo;
        ImageView providerLogo;
        CardView layoutItemView;


        public ViewHolderItemGoogle(CardLayoutGoogleItemViewBinding binding) {
            super(binding.getRoot());

            ivStateChecked = binding.ivStateChecked;
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;
        }
    }

    public static class ViewHolderItemFooter extends RecyclerView.ViewHolder {
        TextView textLabel;

        public ViewHolderItemFooter(ItemFooterCardsBinding binding) {
            super(binding.getRoot());
            textLabel = binding.text4;
        }
    }

    public static class ViewHolderPocoCardLayout extends RecyclerView.ViewHolder {
        TextView textLabel;

        public ViewHolderPocoCardLayout(PocoCardLayoutBinding binding) {
            // Only wraps the inflated root; no child views are looked up.
            super(binding.getRoot());
        }
    }

    /**
     * Not static because the constructor reads strings through the adapter's mContext.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        TextView textAction;
        TextView textInfo;
        ConstraintLayout actionLayout;

        public ViewHolderFooter(BottomViewAddAutoAssociatedBinding binding) {
            super(binding.getRoot());

            textAction = binding.textActionAdd;
            textInfo = binding.textInfoAdd;
            actionLayout = binding.clAdd;

            textInfo.setText(mContext.getResources().getString(R.string.add_new_card_info));
            textAction.setText(mContext.getResources().getString(R.string.btn_add_card));
        }
    }

    /*
     * Used to communicate view clicks to the host
     */
    public interface ActionsCard {

        /**
         * Sent only from regular or Google rows whose card is not primary.
         */
        void actionCardSelect(CardResponse item, int position);

        /**
         * Sent only from the delete button of regular card rows.
         */
        void actionCardDelete(CardResponse item, int position);

        /**
         * Sent from the trailing add-card row.
         */
        void actionAddCard();

        /**
         * Receives the expirationDate value of a footer text item.
         */
        void actionViewInfo(String text);
    }
}
