package com.brivabex.revolutpay.ui_kit.arch;

import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.revolutpay.ui_kit.model.Identifiable;

/**
 * Binds an item to a view holder.
 */
public interface ViewHolderBinder<T extends Identifiable, VH extends RecyclerView.ViewHolder> {
    /**
     * Parameters are untyped, so implementations must cast to VH and T themselves.
     */
    void bind(RecyclerView.ViewHolder viewHolder, Identifiable item, int position);
}
