/*
 * Backs a RecyclerView with a list of SwipeEntry rows followed by one extra footer row, and
 * forwards taps to a MyAccountCardActions listener. Rows are replaced all at once through
 * setObjectList or updated in place through animateTo, which runs removals, then additions, then
 * moves, so each notify call matches the list at that moment. Row holders read enableInfoText and
 * the footer holder reads the two label strings when they are created, so those setters must run
 * before the list is attached. The holder bound at position 0 is kept for the open and close swipe
 * hint.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.databinding.BottomViewAddAutoAssociatedBinding;
import com.fenritec.databinding.ItemMyaccountEntryBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.SwipeDetector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdapterMyAccountSwipe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer; rows use the default type 0 from the superclass, so the two never
     * clash.
     */
    private static final int FOOTER_VIEW = 1;
    private final String TAG = AdapterMyAccountSwipe.class.getSimpleName();

    // Object List
    private final List<SwipeEntry> adapterDataSet = new ArrayList<>();
    /**
     * Last holder bound at adapter position 0; null until that row has been bound, and replaced
     * whenever a recycled holder is rebound there.
     */
    private ViewHolderItem firstItemViewHolder;
    private final MyAccountCardActions mListener;
    private final WeakReference<Context> contextWeakReference;
    /**
     * Read by each ViewHolderItem constructor, so a later change only affects holders created
     * afterwards.
     */
    private boolean enableInfoText = false;
    /**
     * Footer labels are passed to ViewHolderFooter when it is created; onBindViewHolder never sets
     * footer text, so changing them after creation has no visible effect.
     */
    private String textActionString;
    private String textInfoString;

    public AdapterMyAccountSwipe(Context context, @NonNull MyAccountCardActions listener) {
        this.contextWeakReference = new WeakReference<>(context);
        this.mListener = listener;
    }

    /**
     * Inserts each entry of the new list that the current list lacks, at its index in the new
     * list. Example: current [A, C], new [A, X, C]: at i = 1 X is missing, so it goes in at 1,
     * giving [A, X, C].
     */
    private void applyAndAnimateAdditions(List<SwipeEntry> newObjectList) {
        for (int i = 0, count = newObjectList.size(); i < count; i++) {
            SwipeEntry newItem = newObjectList.get(i);

            if (!adapterDataSet.contains(newItem))
                addItem(i, newItem);
        }
    }

    /**
     * Walks the new list from its last index down and moves any entry that sits at a different
     * current index to its target index, firing notifyItemMoved for each.
     */
    private void applyAndAnimateMovedItems(List<SwipeEntry> newObjectList) {
        for (int toPosition = newObjectList.size() - 1; toPosition >= 0; toPosition--) {
            SwipeEntry newItem = newObjectList.get(toPosition);

            int fromPosition = adapterDataSet.indexOf(newItem);

            if (fromPosition >= 0 && fromPosition != toPosition)
                moveItem(fromPosition, toPosition);
        }
    }

    private void applyAndAnimateRemovals(List<SwipeEntry> newObjectList) {
        // Iterates backwards so removing index i does not shift the indices still to be visited.
        // Example: [A, B, C] against new [A, C] keeps C at 2, removes B at 1 and keeps A at 0.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            SwipeEntry model = adapterDataSet.get(i);
            if (!newObjectList.contains(model)) {
                removeItem(i);
            }
        }
    }

    public void addItem(int position, SwipeEntry model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Closes the swipe layout of the first row with animation; any exception, including one from
     * firstItemViewHolder still being null, is logged and dropped.
     */
    public void animateDragClose() {
        try {
            if (!adapterDataSet.isEmpty()) {
                firstItemViewHolder.swipeDetectorLayout.close(true);

            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

    }

    /**
     * Opening counterpart of animateDragClose, with the same empty check and the same logging of
     * failures.
     */
    public void animateDragOpen() {
        try {
            if (!adapterDataSet.isEmpty()) {
                firstItemViewHolder.swipeDetectorLayout.open(true);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }


    }

    /**
     * Order matters: removals first, so addition indices are computed against a list with no stale
     * entries, and moves last, once both lists hold the same entries.
     */
    public void animateTo(List<SwipeEntry> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the backing list itself; changing it without a notify call leaves the RecyclerView
     * out of sync.
     */
    public List<SwipeEntry> getAdapterDataSet() {
        return adapterDataSet;
    }

    public SwipeEntry getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    /**
     * Always one more than the number of entries, for the footer; with an empty list the footer is
     * the only row.
     */
    @Override
    public int getItemCount() {
        if (adapterDataSet.isEmpty())
            return 1;
        else return adapterDataSet.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index just past the last entry.
        if (position == adapterDataSet.size()) {
            return FOOTER_VIEW;
        }

        return super.getItemViewType(position);
    }

    /**
     * Removes then reinserts, so toPosition is an index into the list after the removal.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final SwipeEntry model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Callbacks read getBindingAdapterPosition at tap time, so they report the current index
        // even after moves, or RecyclerView.NO_POSITION if the holder is no longer bound.
        if (holder instanceof ViewHolderItem) {
            if (position == 0) {
                firstItemViewHolder = (ViewHolderItem) holder;
            }

            //Get the values
            final SwipeEntry dataModel = getItemAtPos(position);

            //Cast the holder
            ((ViewHolderItem) holder).textTitle.setText(dataModel.getTextTitle());
            ((ViewHolderItem) holder).infoText.setText(dataModel.getInfoText());

            ((ViewHolderItem) holder).actionDelete.setOnClickListener(v -> mListener.actionDeleteEntry(holder.getBindingAdapterPosition()));

            ((ViewHolderItem) holder).cardLayout.setOnClickListener(v -> mListener.actionEditEntry(holder.getBindingAdapterPosition()));

        } else if (holder instanceof ViewHolderFooter) {
            ((ViewHolderFooter) holder).footerLayout.setOnClickListener(v -> mListener.actionAddEntry());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Footer holders take the label strings as they stand now; every other view type inflates
        // an entry row.
        if (viewType == FOOTER_VIEW) {
            BottomViewAddAutoAssociatedBinding view = BottomViewAddAutoAssociatedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolderFooter(view, textInfoString, textActionString);
        }

        ItemMyaccountEntryBinding view = ItemMyaccountEntryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolderItem(view);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void setEnableInfoText(boolean enableInfoText) {
        this.enableInfoText = enableInfoText;
    }

    /**
     * Replaces the whole list and redraws every row without item animations; the activity uses it
     * for the first load.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<SwipeEntry> newObjectList) {
        adapterDataSet.clear();
        adapterDataSet.addAll(newObjectList);
        notifyDataSetChanged();
    }

    public void setTextActionString(String textActionString) {
        this.textActionString = textActionString;
    }

    public void setTextInfoString(String textInfoString) {
        this.textInfoString = textInfoString;
    }

    public interface MyAccountCardActions {
        void actionAddEntry();

        void actionDeleteEntry(int position);

        void actionEditEntry(int position);
    }

    public static class ViewHolderFooter extends RecyclerView.ViewHolder {
        TextView textAction, textInfo;
        ConstraintLayout footerLayout;

        /**
         * Labels are set once here and are not touched again by onBindViewHolder.
         */
        public ViewHolderFooter(@NonNull BottomViewAddAutoAssociatedBinding view, String textInfoString, String textActionString) {
            super(view.getRoot());

            textAction = view.textActionAdd;
            textInfo = view.textInfoAdd;
            footerLayout = view.clAdd;

            textInfo.setText(textInfoString);
            textAction.setText(textActionString);
        }
    }

    /**
     * Inner (non-static) class, because its constructor reads the adapter's enableInfoText.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {

        // View holders
        public TextView textTitle;
        public CardView cardLayout;
        public ImageButton actionDelete;
        public TextView infoText;
        public SwipeDetector swipeDetectorLayout;

        public ViewHolderItem(@NonNull ItemMyaccountEntryBinding view) {
            super(view.getRoot());

            textTitle = view.titleText;
            cardLayout = view.cardLayout;
            actionDelete = view.actionDelete;
            infoText = view.textInfo;
            swipeDetectorLayout = view.swipeDetectorLayout;

            // GONE also removes the info line's space from the row layout, unlike INVISIBLE.
            if (enableInfoText) {
                infoText.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.GONE);
            }
            //disable expand button
            view.expand.setVisibility(View.INVISIBLE);


        }
    }
}
