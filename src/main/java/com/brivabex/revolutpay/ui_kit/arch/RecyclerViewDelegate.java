package com.brivabex.revolutpay.ui_kit.arch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.revolutpay.ui_kit.model.Identifiable;

/**
 * Creates view holders of type VH and binds items of type T to them.
 */
public interface RecyclerViewDelegate<T extends Identifiable, VH extends RecyclerView.ViewHolder> {
    VH createViewHolder(ViewGroup parent);

    /**
     * Callers holding an untyped adapter must cast the delegate to the item and holder types.
     */
    void bind(VH viewHolder, T item, int position);
}
