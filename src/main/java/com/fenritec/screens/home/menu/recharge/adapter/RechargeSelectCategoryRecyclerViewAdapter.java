/*
 * Lists recharge providers as rows that show the provider name and one shared picture, and passes
 * a tapped row's holder and provider to a listener. The adapter keeps a reference to the caller's
 * list rather than a copy. replaceData swaps that reference and sends range and per-item
 * notifications. pictureId is a single URL for the whole adapter. setPictureId stores it without
 * any notification, so rows already on screen pick it up only when they are next bound.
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
import com.fenritec.api.response.ProviderRechargeResponse;
import com.fenritec.databinding.FragmentRechargeSelectCreditItemBinding;

import java.util.List;

public class RechargeSelectCategoryRecyclerViewAdapter extends RecyclerView.Adapter<RechargeSelectCategoryRecyclerViewAdapter.ViewHolder> {

    private final Context mContext;
    private final RechargeSelectCreditAdapterListener mListener;
    /**
     * The caller's list, used by reference. It must not be null, since getItemCount reads its
     * size.
     */
    private List<ProviderRechargeResponse> mValues;
    private String pictureId;

    public RechargeSelectCategoryRecyclerViewAdapter(Context context, List<ProviderRechargeResponse> items, RechargeSelectCreditAdapterListener listener) {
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
     * Swaps in the new list by reference. It notifies the rows removed or inserted at the end when
     * the size changes, then a change for each of its indices, passing the item as payload.
     * Exceptions are printed and not rethrown.
     */
    public void replaceData(List<ProviderRechargeResponse> recharges) {
        try {
            int oldSize = mValues.size();
            mValues = recharges;
            // Example: 5 rows replaced by 3 notifies 2 removed starting at index 3. 2 rows
            // replaced by 4 notifies 2 inserted starting at index 2. Equal sizes notify an empty
            // insertion.
            if (oldSize > recharges.size()) {
                notifyItemRangeRemoved(recharges.size(), oldSize - recharges.size());
            } else {
                notifyItemRangeInserted(oldSize, recharges.size() - oldSize);
            }
            int i = 0;
            // Every new index is then marked changed with its item as payload, newly inserted ones
            // included, so the shown rows rebind from the new list.
            for (ProviderRechargeResponse response : recharges) {
                notifyItemChanged(i, response);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Providers have no price line, so it is always hidden and cleared here.
        if (mValues.get(position) != null) {
            String name = mValues.get(position).getName();
            holder.mTextViewPrice.setVisibility(View.GONE);
            holder.mTextViewPrice.setText("");
            holder.mTextViewCredit.setText(name);
        } else {
            holder.mTextViewCredit.setText("");
            holder.mTextViewPrice.setText("");
        }

        // The item is looked up in mValues when the tap happens, at the position captured during
        // this bind.
        holder.actionLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemSelected(holder, mValues.get(position));
            }
        });
        // Every row shows the same picture. Without one, the placeholder logo is used.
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
        void onItemSelected(ViewHolder holder, ProviderRechargeResponse item);
    }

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

        @Override
        @NonNull
        public String toString() {
            // Appends the shown name in quotes to the default description, which is useful when
            // logging holders.
            return super.toString() + " '" + mTextViewCredit.getText() + "'";
        }
    }
}
