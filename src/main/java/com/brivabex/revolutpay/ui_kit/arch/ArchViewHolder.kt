/*
 * Generic RecyclerView holder tied to an Identifiable model type; it adds no behaviour of its own.
 */
package com.brivabex.revolutpay.ui_kit.arch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.ui_kit.model.Identifiable

abstract class ArchViewHolder<T : Identifiable>(view: View) :
    RecyclerView.ViewHolder(view)
