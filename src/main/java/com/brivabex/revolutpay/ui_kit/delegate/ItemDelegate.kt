/*
 * Creates and binds list rows for a RecyclerView delegate. createViewHolder builds an
 * InternalRowWidget that fills the parent's width. bind pushes a ListRowModel's title, subtitle
 * and images into that widget and routes row clicks to the listener given through setOnItemClick.
 * The sealed MainImage subtype picks the size value handed to the widget along with the image.
 */
package com.brivabex.revolutpay.ui_kit.delegate

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.arch.ArchViewHolder
import com.brivabex.revolutpay.ui_kit.arch.RecyclerViewDelegate
import com.brivabex.revolutpay.ui_kit.model.Identifiable
import com.brivabex.revolutpay.ui_kit.model.UiImage
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.widget.InternalRowWidget

class ItemDelegate :
    RecyclerViewDelegate<ItemDelegate.ListRowModel, ItemDelegate.RowViewHolder> {

    private val layoutRes = R.layout.h

    /**
     * Defaults to a no-op, so clicks before setOnItemClick is called are ignored; the listener is
     * read at click time, so setting it after binding still takes effect.
     */
    private var onItemClick: (model: ListRowModel) -> Unit = {}

    fun setOnItemClick(listener: (model: ListRowModel) -> Unit) {
        onItemClick = listener
    }

    override fun createViewHolder(parent: ViewGroup): RowViewHolder {
        val view = InternalRowWidget(parent.context)
        // Full width and content height, so each row stretches across the list.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return RowViewHolder(view)
    }

    override fun bind(holder: RowViewHolder, data: ListRowModel, position: Int) {
        holder.bind(data)
        // The listener is set again on every bind so that a recycled holder reports the model it
        // now shows, not the one it showed before.
        holder.bindClickListener { onRowClick(data, it) }
    }

    private fun onRowClick(data: ListRowModel, view: View) {
        onItemClick.invoke(data)
    }

    data class ListRowModel(
        val listId: String,
        val title: UiModel,
        val subtitle: UiModel? = null,
        val mainImage: MainImage,
        val badgeImage: UiImage? = null,
    ) : Identifiable {
        /**
         * listId serves as the row's Identifiable key.
         */
        override fun getIdentifier(): String = listId

        override fun toString(): String =
            "Model(listId=$listId, title=$title, subtitle=$subtitle, mainImage=$mainImage, badgeImage=$badgeImage)"
    }

    class RowViewHolder internal constructor(private val widget: InternalRowWidget) :
        ArchViewHolder<ListRowModel>(widget) {

        fun bindClickListener(listener: View.OnClickListener) {
            widget.setOnClickListener(listener)
        }

        fun bind(item: ListRowModel) {
            widget.setTitle(item.title)
            widget.setSubtitle(item.subtitle)

            // Image40 passes 40 and Image24 passes 24 to setImageSize; the image itself comes from
            // the shared image property either way.
            when (item.mainImage) {
                is MainImage.Image40 -> widget.setImageSize(40)
                is MainImage.Image24 -> widget.setImageSize(24)
            }
            widget.setMainImage(item.mainImage.image)
            widget.setBadgeImage(item.badgeImage)
        }

    }

    sealed class MainImage {
        abstract val image: UiImage

        data class Image40(override val image: UiImage) : MainImage()
        data class Image24(override val image: UiImage) : MainImage()
    }

}
