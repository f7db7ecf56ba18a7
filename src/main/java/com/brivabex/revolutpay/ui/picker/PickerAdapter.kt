/*
 * Shows Identifiable rows in a RecyclerView by handing both view-holder creation and binding to
 * one ItemDelegate. viewType is ignored, so every row is built by that delegate. Diffing of
 * submitted lists is done by ListAdapter with ItemDiffCallback.
 */
package com.brivabex.revolutpay.ui.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.ui_kit.arch.RecyclerViewDelegate
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate
import com.brivabex.revolutpay.ui_kit.model.Identifiable

class PickerAdapter(
    private val rowWidgetDelegate: ItemDelegate
) : ListAdapter<Identifiable, RecyclerView.ViewHolder>(ItemDiffCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = rowWidgetDelegate.createViewHolder(viewGroup)

    /**
     * The cast lets each Identifiable item reach the delegate's bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (rowWidgetDelegate as RecyclerViewDelegate<Identifiable, RecyclerView.ViewHolder>).bind(holder, getItem(position), position)
    }
}
