package com.brivabex.revolutpay.ui.picker

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivabex.revolutpay.ui_kit.model.Identifiable

/**
 * Rows are the same item when their identifiers match, and unchanged when they are equal.
 */
internal object ItemDiffCallback : DiffUtil.ItemCallback<Identifiable>() {

    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem.identifier == newItem.identifier

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem == newItem
}
