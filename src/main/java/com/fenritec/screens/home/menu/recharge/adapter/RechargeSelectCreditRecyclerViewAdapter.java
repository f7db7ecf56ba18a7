/*
 * Lists recharge products as rows that show the product name, a total price and one shared
 * picture, and hands a tapped row's holder and product to a listener. It uses the caller's list by
 * reference. replaceData swaps in a new list and sends size and per-item notifications.
 * setPictureId only stores the URL, which takes effect at the next bind. The shown price is the
 * product amount plus its commission, formatted through a string resource.
 */
package com.fenritec.screens.home.menu.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.ProductRechargeResponse;
import com.fenritec.databinding.FragmentRechargeSelectCreditItemBinding;
import com.fenritec.view.AmountFormatter;

import java.util.List;

public class RechargeSelectCreditRecyclerViewAdapter extends RecyclerView.Adapter<RechargeSelectCreditRecyclerViewAdapter.ViewHolder> {

    private final Context mContext;
    private final RechargeSelectCreditAdapterListener mListener;
    /**
     * The caller's list, held by reference and read directly by getItemCount and onBindViewHolder,
     * so it must not be null.
     */
    private List<ProductRechargeResponse> mValues;
    private String pictureId;

    public RechargeSelectCreditRecyclerViewAdapter(Context context, List<ProductRechargeResponse> items, RechargeSelectCreditAdapterListener listener) {
        mContext = context;
        mValues = items;
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public String getPictureId() {
        return pictureId;
    }

    /**
     * Swaps in the new list by reference, notifies the rows removed or inserted at the end when the
     * size changes, then a change for each of its indices, with the item as payload. Exceptions are
     * printed and swallowed.
     */
    public void replaceData(List<ProductRechargeResponse> recharges) {
        try {
            int oldSize = mValues.size();
            mValues = recharges;
            // Example: going from 4 rows to 6 notifies 2 inserted at index 4, then changes at
            // indices 0 to 5. Going from 6 rows to 4 notifies 2 removed at index 4, then changes
            // at indices 0 to 3.
            if (oldSize > recharges.size()) {
                notifyItemRangeRemoved(recharges.size(), oldSize - recharges.size());
            } else {
                notifyItemRangeInserted(oldSize, recharges.size() - oldSize);
            }
            int i = 0;
            for (ProductRechargeResponse response : recharges) {
                notifyItemChanged(i, response);
                i++;
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductRechargeResponse selectCreditObject = mValues.get(position);
        if (selectCreditObject != null) {
            String name = selectCreditObject.getName();
            // The displayed total includes the commission. Example: amount 10.0 and commission 0.5
            // give 10.5, which is formatted by AmountFormatter.doubleToStringDecimals and placed
            // into the R.string.amount_lei pattern.
            double amount = selectCreditObject.getAmount() + selectCreditObject.getCommission();
            // Only an exact zero total hides the price line, for example amount 0 with commission
            // 0. The text is cleared too, since the holder may be reused.
            if (amount == 0) {
                holder.mTextViewPrice.setVisibility(View.GONE);
                holder.mTextViewPrice.setText("");

            } else {
                holder.mTextViewPrice.setVisibility(View.VISIBLE);
                holder.mTextViewPrice.setText(String.format(mContext.getResources().getString(R.string.amount_lei), AmountFormatter.doubleToStringDecimals(amount)));
            }
            holder.mTextViewCredit.setText(name);
        } else {
            holder.mTextViewCredit.setText("");
            holder.mTextViewPrice.setText("");
        }

        // The listener receives the product bound here, which may be null.
        holder.actionLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemSelected(holder, selectCreditObject);
            }
        });
        // Every row uses the same picture from pictureId. With none set, the placeholder logo is
        // shown.
        if (getPictureId() != null && !getPictureId().isEmpty()) {
            Picasso.get().load(getPictureId()).into(holder.mImageViewCircle);
        } else {
            holder.mImageViewCircle.setImageResource(R.drawable.no_company_logo);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        return new ViewHolder(FragmentRechargeSelectCreditItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public interface RechargeSelectCreditAdapterListener {
        void onItemSelected(ViewHolder holder, ProductRechargeResponse item);
    }

    /**
     * Holds the row views from the shared credit item binding, looked up once when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewCredit;
        TextView mTextViewPrice;
        ImageView mImageViewCircle;
        CardView actionLayout;

        public ViewHolder(FragmentRechargeSelectCreditItemBinding binding) {
            super(binding.getRoot());
            mTextViewCredit = binding.textViewCredit;
            mTextViewPrice = binding.textViewPrice;
            mImageViewCircle = binding.logoCity;
            actionLayout = binding.layout1;
        }
    }
}
