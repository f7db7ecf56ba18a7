/*
 * Shows a transaction history that mixes header rows with transaction rows, and filters it by
 * payment status and category. updateHistoryList animates the visible list to a new full list and
 * keeps a copy as the master list. filter builds a subset of that master list, animates the
 * visible list to the subset and reports through OnFilterAction whether anything matched.
 * animateTo brings the visible list in line with a target by doing removals, then additions, then
 * moves, and each step issues its own item-level RecyclerView notification. Each row's header type
 * picks its view type, and so whether it uses TransactionItemViewHolder or
 * HeaderTransactionItemViewHolder.
 */
package com.fenritec.screens.home.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.model.HistoryItem;
import com.fenritec.api.model.filterModel.FilterDataModelCategory;
import com.fenritec.api.model.filterModel.FilterModelData;
import com.fenritec.api.model.filterModel.FilterModelDataTransactionType;
import com.fenritec.databinding.EmoneyHeaderItemListBinding;
import com.fenritec.databinding.ItemTransactionHistoryBinding;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.IntentStarter;

import java.util.ArrayList;
import java.util.List;

public class TransactionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TransactionItemAdapter";

    /**
     * The listener is optional, and every place that calls it checks for null first.
     */
    private OnFilterAction mListener;

    /**
     * Master list: it is replaced only in updateHistoryList and read by filter and
     * getHistoryItemList, and it is never displayed directly.
     */
    private final List<HistoryItem> originalHistoryItemList;

    /**
     * Displayed list: it is changed only through removeItem, addItem and moveItem, so every change
     * is paired with a matching notify call.
     */
    private final List<HistoryItem> historyItemList;

    private final Context context;

    public TransactionItemAdapter(Context context) {
        this.context = context;
        this.historyItemList = new ArrayList<>();
        this.originalHistoryItemList = new ArrayList<>();
    }

    public void updateHistoryList(List<HistoryItem> historyItemList) {
        // The visible list is animated before the master copy is replaced. animateTo skips a null
        // list, but addAll would then throw on it.
        animateTo(historyItemList);
        this.originalHistoryItemList.clear();
        this.originalHistoryItemList.addAll(historyItemList);
    }

    @NonNull
    public List<HistoryItem> getHistoryItemList() {
        return originalHistoryItemList;
    }

    @Override
    public int getItemCount() {
        return historyItemList.size();
    }


    /**
     * A position outside the displayed list is ignored without any notification.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < historyItemList.size()) {
            historyItemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItem(int position, HistoryItem item) {
        // The position may equal the size, which appends the item; a null item or a position out
        // of range is ignored.
        if (item != null && position >= 0 && position <= historyItemList.size()) {
            historyItemList.add(position, item);
            notifyItemInserted(position);
        }
    }

    /**
     * Both indices must point at existing rows. Removing first and then inserting matches the
     * semantics of notifyItemMoved.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition >= 0 &&
                fromPosition < historyItemList.size() &&
                toPosition >= 0 &&
                toPosition < historyItemList.size()) {
            final HistoryItem model = historyItemList.remove(fromPosition);
            historyItemList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Items are matched with equals, through contains and indexOf. Worked example: visible [A,B,C]
     * with target [C,A,D]. Removals drop B, giving [A,C]. Additions insert D at index 2, giving
     * [A,C,D]. Moves walk the target backwards: D is already at 2, and A is moved from 0 to 1,
     * giving [C,A,D].
     */
    public void animateTo(List<HistoryItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateAdditions(List<HistoryItem> models) {
        if (models != null) {
            // Each missing item is inserted at its index in the target, and null entries in the
            // target are skipped.
            for (int i = 0, count = models.size(); i < count; i++) {
                final HistoryItem model = models.get(i);
                if (model != null) {
                    if (!historyItemList.contains(model)) {
                        addItem(i, model);
                    }
                }
            }
        }
    }

    private void applyAndAnimateRemovals(List<HistoryItem> newModels) {
        if (newModels != null) {
            // The loop walks backwards so that removing row i doesn't shift the rows still to be
            // checked.
            for (int i = historyItemList.size() - 1; i >= 0; i--) {
                final HistoryItem model = historyItemList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }
    }

    private void applyAndAnimateMovedItems(List<HistoryItem> newModels) {
        if (newModels != null) {
            // The loop walks the target from its end and looks up each item's current index after
            // any earlier moves, then moves it to its target index.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final HistoryItem model = newModels.get(toPosition);
                final int fromPosition = historyItemList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }
    }

    // 0 = transaction details row, 1 = header row
    @Override
    public int getItemViewType(int position) {
        // Any non-zero header type is treated as a header row, not only 1.
        if (historyItemList.get(position).getHeaderType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void filter(FilterModelData data) {
        if (data != null) {
            // Each flag is true only when its list is non-null and has at least one entry.
            boolean isTransactionsEmpty = data.getTransactionTypes() != null && !data.getTransactionTypes().isEmpty();
            boolean anyCategory = data.getFilterCategory() != null && !data.getFilterCategory().isEmpty();
            List<HistoryItem> filteredHistoryItemList = new ArrayList<>();
            for (HistoryItem item : originalHistoryItemList) {
                boolean isCategorySet = false;
                // Header rows never pass this check, so a filtered result holds only transaction
                // rows.
                if (item.getHeaderType() == 0) {
                    // With both filters set, a status match adds the item and skips category
                    // matching. Otherwise the first matching category adds it, once.
                    if (isTransactionsEmpty && anyCategory) {
                        for (FilterModelDataTransactionType types :
                                data.getTransactionTypes()) {
                            if (types.getTransactionsId().equals(item.getPaymentStatus())) {
                                isCategorySet = true;
                                filteredHistoryItemList.add(item);
                            }
                        }
                        for (FilterDataModelCategory category :
                                data.getFilterCategory()) {
                            // An item matches a category when its payment category equals the id,
                            // when the id is "SMS" and the item is an SMS payment, when the id is
                            // "CREDIT_CARD" and the item is not an SMS payment, or when the id is
                            // "ALL". For example, a non-SMS item matches the filter [CREDIT_CARD]
                            // whatever its payment category.
                            if (!isCategorySet && (
                                    (category.getCategoryId().equals(item.getPaymentCategory())) ||
                                            (item.getSms() && category.getCategoryId().equals("SMS")) ||
                                            (category.getCategoryId().equals("CREDIT_CARD") && !item.getSms()))) {
                                filteredHistoryItemList.add(item);
                                break;
                            } else if (!isCategorySet && category.getCategoryId().equals("ALL")) {
                                filteredHistoryItemList.add(item);
                                break;
                            }
                        }
                    } else if (isTransactionsEmpty) {
                        for (FilterModelDataTransactionType types :
                                data.getTransactionTypes()) {
                            if (types.getTransactionsId().equals(item.getPaymentStatus())) {
                                filteredHistoryItemList.add(item);
                            }
                        }
                    } else if (anyCategory) {
                        for (FilterDataModelCategory category :
                                data.getFilterCategory()) {
                            if ((category.getCategoryId().equals(item.getPaymentCategory())) ||
                                    (item.getSms() && category.getCategoryId().equals("SMS")) ||
                                    (category.getCategoryId().equals("CREDIT_CARD") && !item.getSms())) {
                                filteredHistoryItemList.add(item);
                                break;
                            } else if (category.getCategoryId().equals("ALL")) {
                                filteredHistoryItemList.add(item);
                                break;
                            }
                        }
                    } else {
                        filteredHistoryItemList.add(item);
                    }
                }
            }

            // An empty result leaves the visible list unchanged, and only the listener is told
            // that nothing matched.
            if (!filteredHistoryItemList.isEmpty()) {
                if (mListener != null) {
                    mListener.onSearchReturn(true);
                }
                animateTo(filteredHistoryItemList);
            } else {
                if (mListener != null) {
                    mListener.onSearchReturn(false);
                }
                // empty state
            }
        } else {
            // A null filter restores the full master list, headers included, and tells the
            // listener through onAllItems.
            animateTo(originalHistoryItemList);
            if (mListener != null) {
                mListener.onAllItems();
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            ItemTransactionHistoryBinding itemBinding = ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            holder = new TransactionItemViewHolder(itemBinding);
        } else {
            EmoneyHeaderItemListBinding itemBinding = EmoneyHeaderItemListBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            holder = new HeaderTransactionItemViewHolder(itemBinding);
        }
        return holder;
    }

    public void setmListener(OnFilterAction mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = historyItemList.get(position);
        long linkCategoryObject = item.getDate();
        if (holder instanceof TransactionItemViewHolder) {
            TransactionItemViewHolder viewHolder = (TransactionItemViewHolder) holder;
            viewHolder.historyItemDetails.setText(item.getDescription());
            viewHolder.textDateShort.setText(DateUtils.longToDayMonth(linkCategoryObject));
            // Surrounding whitespace is trimmed from the value before it is shown as the price.
            viewHolder.priceTw.setText(item.getValue().trim());
            viewHolder.productNameTw.setText(item.getInfo());
            // Holders are recycled, so a row without a URL must clear its click listener.
            // Otherwise it would keep the handler of a row bound earlier.
            if (item.getUrl() != null) {
                viewHolder.container.setOnClickListener(view -> {
                    IntentStarter intentStarter = new IntentStarter();
                    // The file is treated as a PDF when the URL's last four characters equal
                    // ".pdf" ignoring case; for example, a URL ending in "bill.PDF" gives true.
                    boolean isPdf = item.getUrl().substring(item.getUrl().length() - 4).equalsIgnoreCase(".pdf");
                    intentStarter.goToGenericWebView(context, item.getUrl(), null, isPdf, item.getProductId(), item.getInfo());
                });
            } else {
                viewHolder.container.setOnClickListener(null);
            }
        } else if (holder instanceof HeaderTransactionItemViewHolder) {
            HeaderTransactionItemViewHolder viewHolder = (HeaderTransactionItemViewHolder) holder;
            // Header rows use the item's info text as their title.
            viewHolder.headerText.setText(item.getInfo());
        }
    }


    /**
     * Callbacks from filter: onSearchReturn says whether a non-null filter matched any rows, and
     * onAllItems follows a reset done with a null filter.
     */
    public interface OnFilterAction {
        void onSearchReturn(boolean haveResults);

        void onAllItems();
    }

}
