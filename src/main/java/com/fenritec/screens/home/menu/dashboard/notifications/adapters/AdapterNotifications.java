/*
 * Shows inbox messages as cards in a RecyclerView, where at most one card at a time is expanded to
 * show its detail section. The cards live in adapterDataSet, which is replaced whole by
 * setObjectList or updated by animateTo, which removes, inserts and moves items so each change is
 * animated. mExpandedPosition is shared between binding and the card click handler, and
 * firstItemViewHolder lets animateDragOpen and animateDragClose swipe the card at position 0. Taps
 * on a card and on its delete button are passed to the OnActionDeleteItem listener together with
 * the card's current position.
 */
package com.fenritec.screens.home.menu.dashboard.notifications.adapters;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;
import com.fenritec.api.model.InboxMessage;
import com.fenritec.databinding.ItemNotificationBinding;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.SwipeDetector;

import java.util.ArrayList;
import java.util.List;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolderItem> {

    private final String TAG = AdapterNotifications.class.getSimpleName();

    /**
     * getAdapterDataSet returns this same list, so a caller who changes it directly bypasses the
     * notify calls and leaves the RecyclerView out of sync.
     */
    private final List<InboxMessage> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Holds whichever holder was last bound at position 0; it stays null until that first bind.
     */
    private ViewHolderItem firstItemViewHolder;
    /**
     * -1 means no card is expanded; any other value is the adapter position of the one expanded
     * card.
     */
    private int mExpandedPosition = -1;
    private OnActionDeleteItem mListener;

    public AdapterNotifications(Context context, final OnActionDeleteItem mListener) {
        this.mContext = context;
        this.mListener = mListener;
    }



    /**
     * Walks the new list from its end and moves each item to its target index. Example: current
     * [A,B,C], new [C,A,B]: B moves 1→2 giving [A,C,B], A moves 0→1 giving [C,A,B], and C is
     * already at 0.
     */
    private void applyAndAnimateMovedItems(List<InboxMessage> newAdapterDataSet) {
        for (int toPosition = newAdapterDataSet.size() - 1; toPosition >= 0; toPosition--) {
            final InboxMessage model = newAdapterDataSet.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }


    /**
     * Inserts each missing item at its index in the new list. All earlier items of the new list
     * are present by then, so index i never exceeds the current size. A duplicate in the new list
     * is inserted only once.
     */
    private void applyAndAnimateAdditions(List<InboxMessage> newAdapterDataSet) {
        for (int i = 0, count = newAdapterDataSet.size(); i < count; i++) {
            final InboxMessage model = newAdapterDataSet.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }


    /**
     * Runs from the end so that removing index i does not shift the indices still to be visited.
     */
    private void applyAndAnimateRemovals(List<InboxMessage> newAdapterDataSet) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final InboxMessage model = adapterDataSet.get(i);
            if (!newAdapterDataSet.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, InboxMessage model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * If no item was ever bound at position 0, firstItemViewHolder is null and the resulting
     * exception is caught and logged.
     */
    public void animateDragClose() {
        try
        {
            if(!adapterDataSet.isEmpty())
                firstItemViewHolder.swipeDetectorLayout.close(true);
        }
        catch (Exception e)
        {
            ExceptionHandler.logD(TAG, e);
        }
    }



    public void animateDragOpen() {

        try
        {
            if(!adapterDataSet.isEmpty())
                firstItemViewHolder.swipeDetectorLayout.open(true);
        }
        catch (Exception e)
        {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * The order matters: removals first, so that each insert index is valid, then additions, then
     * moves. The move pass assumes both lists hold the same items. Items are matched with
     * InboxMessage.equals.
     */
    public void animateTo(List<InboxMessage> newAdapterDataSet) {
        applyAndAnimateRemovals(newAdapterDataSet);
        applyAndAnimateAdditions(newAdapterDataSet);
        applyAndAnimateMovedItems(newAdapterDataSet);
    }


    public List<InboxMessage> getAdapterDataSet() {
        return adapterDataSet;
    }

    public InboxMessage getItemAtPos(int i) {
        return adapterDataSet.get(i);
    }


    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    /**
     * The item is removed before it is re-added, so toPosition refers to the list without it,
     * which is the index notifyItemMoved expects.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final InboxMessage model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The elements are copied into the adapter's own list, so later adds or removes on objectList
     * do not reach the adapter. notifyDataSetChanged redraws every row without item animations.
     */
    public void setObjectList(List<InboxMessage> objectList) {
        adapterDataSet.clear();
        adapterDataSet.addAll(objectList);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolderItem viewHolderItem, final int position) {

        /*
         * Remember the first holder for the swipe open/close animations
         */
        if (position == 0) {
            this.firstItemViewHolder = viewHolderItem;
        }

        final InboxMessage inboxMessage = getItemAtPos(position);

        // The holder's binding position is compared, not the position parameter.
        final boolean isExpanded = viewHolderItem.getBindingAdapterPosition() == mExpandedPosition;
        if (isExpanded) {

            viewHolderItem.infoExpand.setVisibility(View.VISIBLE);
            // The arrow is turned 180 degrees while the card is expanded and set back to 0 when
            // collapsed.
            ViewHolderItem.getExpand(viewHolderItem).setRotation(180f);
        } else {
            viewHolderItem.infoExpand.setVisibility(View.GONE);
            ViewHolderItem.getExpand(viewHolderItem).setRotation(0f);
        }

        viewHolderItem.cardLayout.setOnClickListener(v -> {
            // isExpanded is captured at bind time: a tap on the expanded card collapses it, and a
            // tap on any other card makes that card the expanded one. The card expanded before is
            // rebound too, so that it collapses.
            if (mExpandedPosition != -1) notifyItemChanged(mExpandedPosition);
            mExpandedPosition = isExpanded ? -1 : viewHolderItem.getBindingAdapterPosition();
            notifyItemChanged(viewHolderItem.getBindingAdapterPosition());

            // The adapter never sets isRead itself. actionRead fires on every tap until isRead on
            // this message becomes true.
            if(!inboxMessage.isRead) {
                if (mListener != null) {
                    mListener.actionRead(inboxMessage, viewHolderItem.getBindingAdapterPosition());
                }
            }

        });

        viewHolderItem.actionDelete.setOnClickListener(v -> {
            if(mListener != null && !adapterDataSet.isEmpty()) {
                // The position is read at click time and can be RecyclerView.NO_POSITION if the
                // holder is no longer bound.
                mListener.actionDelete(inboxMessage, viewHolderItem.getBindingAdapterPosition());
            }
        });

        viewHolderItem.textTitle.setText(inboxMessage.title);
        viewHolderItem.textInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // A message containing "href" is wrapped in a paragraph and parsed as HTML, so its links
        // become clickable through the LinkMovementMethod set above. Any other message is shown as
        // plain text. The message must not be null.
        if(inboxMessage.message.contains("href"))
        {
            viewHolderItem.textInfo.setText(HtmlCompat.fromHtml("<p>" + inboxMessage.message + "</p>", HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        else
            viewHolderItem.textInfo.setText(inboxMessage.message);
        viewHolderItem.textDate.setText(DateUtils.longToDateTime(inboxMessage.data));

        // The title uses color_bill_actions for unread messages and text_white for read ones.
        if(!inboxMessage.isRead){
            viewHolderItem.textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_bill_actions));
        }
        else
            viewHolderItem.textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemNotificationBinding itemBinding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdapterNotifications.ViewHolderItem(itemBinding);

    }


    /**
     * Both callbacks receive the tapped message and its binding position at click time.
     */
    public interface OnActionDeleteItem {
        void actionDelete(InboxMessage deletableItem, int position);
        void actionRead(InboxMessage readItem,int position);
    }


    public static class ViewHolderItem extends RecyclerView.ViewHolder {

        public TextView textTitle;
        public LinearLayout infoExpand;
        public MaterialCardView cardLayout;
        public TextView textInfo;
        public TextView textAction;
        public TextView textDate;
        public ImageButton actionDelete;
        private final ImageView expand;
        public SwipeDetector swipeDetectorLayout;

        public ViewHolderItem(ItemNotificationBinding binding) {
            super(binding.getRoot());

            textTitle = binding.titleText;
            cardLayout = binding.cardLayout;
            textInfo = binding.textInfo;
            textAction = binding.textAction;
            textDate = binding.textDate;
            actionDelete = binding.actionDelete;
            infoExpand = binding.llInfoExpand;
            expand = binding.expand;

            swipeDetectorLayout = binding.swipeDetectorLayout;
        }

        /**
         * Gives the adapter read access to the private arrow view.
         */
        static ImageView getExpand(ViewHolderItem viewHolderItem) {
            return viewHolderItem.expand;
        }
    }


}
