/*
 * A RecyclerView adapter that lists the user's saved suppliers, followed by one footer row that
 * invites adding a supplier. The adapter reports one more row than there are items, and the row at
 * index items.size() is the footer. Each supplier row is filled in by its provider type: online
 * providers show a status-dependent icon, the amount and any pending amount, while offline or
 * untyped providers show a simple-pay label. Taps on a row, on its delete button or on the footer
 * go to the ActionAddSupplier listener as view, delete and add actions. The holder bound at
 * position 0 is kept, so that animateDragOpen and animateDragClose can open or close that row's
 * swipe layout.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.databinding.BottomViewAddAutoAssociatedBinding;
import com.fenritec.databinding.MyProviderItemListBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.SwipeDetector;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterMySuppliers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag passed to ExceptionHandler when the swipe animations fail.
     */
    private final String TAG = AdapterMySuppliers.class.getSimpleName();
    /**
     * Set each time position 0 is bound and null until then. Because holders are recycled, it
     * points at whichever holder last showed the first row.
     */
    private ViewHolderItem firstItem;
    /**
     * The footer's view type. Supplier rows use the default type 0 from super.getItemViewType, so
     * they never clash with it.
     */
    private static final int FOOTER_VIEW = 1;
    private final List<DashBoardDataResponse> items = new ArrayList<>();
    private final Context mContext;
    /**
     * Fixed at construction but may be null; every click handler checks it before calling.
     */
    private final ActionAddSupplier mListener;

    public interface ActionAddSupplier {
        void actionAddSupplier();

        void actionDeleteSupplier(int position, DashBoardDataResponse dashBoardDataResponse);

        void actionViewSupplier(DashBoardDataResponse dashBoardDataResponse);
    }

    public AdapterMySuppliers(Context mContext, ActionAddSupplier mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<DashBoardDataResponse> objectList) {
        // Replacing the contents of the final list keeps the same list object; the footer is
        // redrawn too, because notifyDataSetChanged covers all rows.
        items.clear();
        items.addAll(objectList);
        notifyDataSetChanged();
    }

    /**
     * Returns the footer type for the position after the last item,
     * otherwise the default type.
     */
    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the footer.
        if (position == items.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Both branches give items.size() + 1, so the footer row is always counted, even with no
        // suppliers.
        if (items.isEmpty()) return 1;
        return items.size() + 1;
    }

    /**
     * An inner class, so it can reach the adapter's context through getContext. Its two texts
     * never change, so they are set once here and not on each bind.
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
            textInfo.setText(getContext(AdapterMySuppliers.this).getResources().getString(R.string.info_my_suppliers));
            textAction.setText(getContext(AdapterMySuppliers.this).getResources().getString(R.string.action_my_suppliers_add));
        }
    }

    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView textLabel;
        TextView textInfo;
        ImageView providerLogo;
        CardView layoutItemView;
        ImageButton actionDelete;
        LinearLayout layoutAmount;
        TextView amount;
        TextView amountPending;
        ImageView ivType;
        ImageView ivStatus;
        TextView textConfigure;
        SwipeDetector swipeDetectorLayout;

        public ViewHolderItem(MyProviderItemListBinding binding) {
            super(binding.getRoot());
            textLabel = binding.textLabel;
            textInfo = binding.textInfo;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;
            actionDelete = binding.actionDelete;
            layoutAmount = binding.layoutAmount;
            amount = binding.textAmount;
            amountPending = binding.textAmountPending;
            ivType = binding.ivType;
            ivStatus = binding.ivStatus;
            textConfigure = binding.textConfigure;
            swipeDetectorLayout = binding.swipeDetectorLayout;
        }
    }

    /**
     * Binds a supplier row, remembering the first row for the swipe animations,
     * or binds the add-supplier footer.
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder type matches getItemViewType: supplier rows are ViewHolderItem and the last
        // row is ViewHolderFooter.
        if (holder instanceof ViewHolderItem) {
            if (position == 0) {
                firstItem = (ViewHolderItem) holder;
            }
            DashBoardDataResponse item = items.get(position);

            String header = item.getName();
            String label = item.getProviderName();
            String info = item.getIdentifier();
            // Any pending logo load is cancelled first, so that an image requested for this
            // holder's earlier row cannot land on the current one.
            Picasso.get().cancelRequest(((ViewHolderItem) holder).providerLogo);
            if (item.getLogo() != null && !item.getLogo().isEmpty())
                Picasso.get().load(item.getLogo()).into(((ViewHolderItem) holder).providerLogo);
            else
                ((ViewHolderItem) holder).providerLogo.setImageResource(R.drawable.no_company_logo);

            if (label != null) {
                ((ViewHolderItem) holder).textLabel.setText(label);
            } else {
                ((ViewHolderItem) holder).textLabel.setText("");
            }

            // The name takes priority over the identifier; only null is tested, so an empty name
            // still hides the identifier.
            if (header != null) {
                ((ViewHolderItem) holder).textInfo.setVisibility(View.VISIBLE);
                ((ViewHolderItem) holder).textInfo.setText(header);
            } else if (info != null && !info.isEmpty()) {
                ((ViewHolderItem) holder).textInfo.setVisibility(View.VISIBLE);
                ((ViewHolderItem) holder).textInfo.setText(info);
            } else {
                ((ViewHolderItem) holder).textInfo.setVisibility(View.GONE);
            }

            // Online providers branch on the status id. The 31 and 35 cases differ only in whether
            // ivStatus is shown, and any other status shows the configure label instead of
            // amounts. ivType is made visible here because the offline branches hide it on
            // recycled holders.
            if (item.getProviderType() != null && item.getProviderType().equals("BP_ONLINE")) {
                ((ViewHolderItem) holder).ivType.setVisibility(View.VISIBLE);
                switch (item.getDbStatusId()) {
                    case 31:
                        ((ViewHolderItem) holder).textConfigure.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).ivType.setImageResource(R.drawable.configured_provider_bill);
                        ((ViewHolderItem) holder).layoutAmount.setVisibility(View.VISIBLE);
                        ((ViewHolderItem) holder).amount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals((double) (item.getAmount() + item.getCommission()) / 100), "Lei"));
                        // A nonzero pending amount is shown with a leading minus, e.g.
                        // pendingAmount 2500 is passed as 25.0 and printed after "-"; a zero
                        // pending amount hides the line.
                        if (item.getPendingAmount() != 0) {
                            ((ViewHolderItem) holder).amountPending.setVisibility(View.VISIBLE);
                            ((ViewHolderItem) holder).amountPending.setText(String.format(Locale.getDefault(), "-%s %s", AmountFormatter.doubleToStringDecimals((double) item.getPendingAmount() / 100), "Lei"));
                        } else
                            ((ViewHolderItem) holder).amountPending.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).ivStatus.setVisibility(View.GONE);
                        break;
                    case 35:
                        ((ViewHolderItem) holder).textConfigure.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).ivType.setImageResource(R.drawable.configured_provider_bill);
                        ((ViewHolderItem) holder).layoutAmount.setVisibility(View.VISIBLE);
                        ((ViewHolderItem) holder).amount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals((double) (item.getAmount() + item.getCommission()) / 100), "Lei"));
                        if (item.getPendingAmount() != 0) {
                            ((ViewHolderItem) holder).amountPending.setVisibility(View.VISIBLE);
                            ((ViewHolderItem) holder).amountPending.setText(String.format(Locale.getDefault(), "-%s %s", AmountFormatter.doubleToStringDecimals((double) item.getPendingAmount() / 100), "Lei"));
                        } else
                            ((ViewHolderItem) holder).amountPending.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).ivStatus.setVisibility(View.VISIBLE);
                        break;
                    // Every status other than 31 and 35 hides both amount lines and the status
                    // icon, so that values left over from a recycled row do not stay on screen.
                    default:
                        ((ViewHolderItem) holder).textConfigure.setVisibility(View.VISIBLE);
                        ((ViewHolderItem) holder).textConfigure.setText(mContext.getString(R.string.configure));
                        ((ViewHolderItem) holder).ivType.setImageResource(R.drawable.provider_unset);
                        ((ViewHolderItem) holder).layoutAmount.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).amountPending.setVisibility(View.GONE);
                        ((ViewHolderItem) holder).ivStatus.setVisibility(View.GONE);
                        break;
                }
            } else if (item.getProviderType() != null && item.getProviderType().equals("BP_OFFLINE")) {
                ((ViewHolderItem) holder).textConfigure.setVisibility(View.VISIBLE);
                ((ViewHolderItem) holder).textConfigure.setText(mContext.getString(R.string.pay_simple));
                ((ViewHolderItem) holder).layoutAmount.setVisibility(View.GONE);
                ((ViewHolderItem) holder).amountPending.setVisibility(View.GONE);
                ((ViewHolderItem) holder).ivStatus.setVisibility(View.GONE);
                ((ViewHolderItem) holder).ivType.setVisibility(View.GONE);
            } else {
                // A missing provider type is written back into the item as BP_OFFLINE, so later
                // code that reads this item sees it as offline. The display is the same as for an
                // offline provider.
                item.setProviderType("BP_OFFLINE");
                ((ViewHolderItem) holder).textConfigure.setVisibility(View.VISIBLE);
                ((ViewHolderItem) holder).textConfigure.setText(mContext.getString(R.string.pay_simple));
                ((ViewHolderItem) holder).layoutAmount.setVisibility(View.GONE);
                ((ViewHolderItem) holder).amountPending.setVisibility(View.GONE);
                ((ViewHolderItem) holder).ivStatus.setVisibility(View.GONE);
                ((ViewHolderItem) holder).ivType.setVisibility(View.GONE);
            }

            ((ViewHolderItem) holder).layoutItemView.setOnClickListener(v -> {
                // The item captured at bind time is passed on, not one looked up again at tap
                // time.
                if (mListener != null) {
                    mListener.actionViewSupplier(item);
                }
            });
            ((ViewHolderItem) holder).actionDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    // The position is read when the tap happens, so it reflects rows added or
                    // removed since binding. It is RecyclerView.NO_POSITION while the row is being
                    // removed.
                    mListener.actionDeleteSupplier(holder.getBindingAdapterPosition(), item);
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            ((ViewHolderFooter) holder).actionLayout.setOnClickListener(v -> {
                // The footer has no data, so its tap only signals that a supplier should be added.
                if (mListener != null) {
                    mListener.actionAddSupplier();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the footer type gets the add-supplier layout; every other type gets a supplier row.
        if (viewType == FOOTER_VIEW) {
            BottomViewAddAutoAssociatedBinding vh = BottomViewAddAutoAssociatedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderFooter(vh);
        }
        MyProviderItemListBinding vh = MyProviderItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderItem(vh);
    }

    public void addItem(int position, DashBoardDataResponse item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * An item whose getId matches an existing entry (compared with ==) is not inserted. Otherwise
     * the item goes in at position, which must be between 0 and the current size.
     */
    public void addUniqueItem(int position, DashBoardDataResponse item) {
        for (DashBoardDataResponse response : items) {
            if (response.getId() == item.getId()) {
                if (!items.isEmpty()) return;
                break;
            }
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The footer sits at items.size(), so removing an item also moves the footer up by one row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DashBoardDataResponse item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removals, then additions, then moves, with items matched by equals. Unlike the same steps in
     * the other adapters, these are public and can be called one at a time.
     */
    public void animateTo(List<DashBoardDataResponse> items) {
        applyAndAnimateRemovals(items);
        applyAndAnimateAdditions(items);
        applyAndAnimateMovedItems(items);
    }

    public void applyAndAnimateRemovals(List<DashBoardDataResponse> newItems) {
        // The loop walks backwards so that removing index i leaves the unvisited lower indices
        // where they were.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            final DashBoardDataResponse item = this.items.get(i);
            if (!newItems.contains(item)) {
                removeItem(i);
            }
        }
    }

    public void applyAndAnimateAdditions(List<DashBoardDataResponse> newItems) {
        // Missing items are inserted at their index in the new list, e.g. current [A, C] and new
        // [A, B, C] inserts B at 1.
        for (int i = 0, count = newItems.size(); i < count; i++) {
            final DashBoardDataResponse item = newItems.get(i);
            if (!this.items.contains(item)) {
                addItem(i, item);
            }
        }
    }

    public void applyAndAnimateMovedItems(List<DashBoardDataResponse> newItems) {
        // Items are placed from the last target index down, and indexOf gives each one's current
        // index.
        for (int toPosition = newItems.size() - 1; toPosition >= 0; toPosition--) {
            final DashBoardDataResponse item = newItems.get(toPosition);
            final int fromPosition = this.items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Returns the live list; changes made through it send no change notifications.
     */
    public List<DashBoardDataResponse> getAdapterDataSet() {
        return items;
    }

    /**
     * Valid only for supplier rows; the footer index items.size() throws
     * IndexOutOfBoundsException.
     */
    public DashBoardDataResponse getItemAtPos(int pos) {
        return items.get(pos);
    }

    /**
     * Nothing happens while the list is empty. If position 0 has not been bound yet, firstItem is
     * null, and the resulting exception is caught and passed to ExceptionHandler.logD instead of
     * crashing.
     */
    public void animateDragOpen() {
        try {
            if (!items.isEmpty()) {
                firstItem.swipeDetectorLayout.open(true);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Mirrors animateDragOpen, with the same empty-list check and the same exception handling when
     * firstItem is unset.
     */
    public void animateDragClose() {
        try {
            if (!items.isEmpty()) {
                firstItem.swipeDetectorLayout.close(true);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Static accessor that ViewHolderFooter uses to get the adapter's context when it sets its
     * texts.
     */
    static Context getContext(AdapterMySuppliers adapterMySuppliers) {
        return adapterMySuppliers.mContext;
    }
}
