/*
 * Gives a row view that inflates a fixed layout into itself, keeps two text views and two image
 * views, and passes UiModel and UiImage values to the shared bind helpers through its setters. It
 * takes the theme's selectable item background so the row shows press feedback.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.bindClause
import com.brivabex.revolutpay.ui_kit.ext.bindImage
import com.brivabex.revolutpay.ui_kit.ext.dpToPx
import com.brivabex.revolutpay.ui_kit.ext.setImage
import com.brivabex.revolutpay.ui_kit.model.UiImage
import com.brivabex.revolutpay.ui_kit.model.UiModel

internal class InternalRowWidget(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleText: AppCompatTextView
    private val subtitleText: AppCompatTextView
    private val mainImage: AppCompatImageView
    private val badgeImage: AppCompatImageView

    init {
        View.inflate(context, R.layout.h, this)

        // Each !! throws a NullPointerException during construction if the inflated layout lacks
        // that id, so the layout and these lookups must change together.
        titleText = findViewById(R.id.v)!!
        subtitleText = findViewById(R.id.u)!!
        mainImage = findViewById(R.id.t)!!
        badgeImage = findViewById(R.id.s)!!

        setSelectableBackground()
    }

    private fun setSelectableBackground() {
        val outValue = TypedValue()
        // With resolveRefs true the drawable's resource id lands in outValue; if the theme lacks
        // the attribute the id stays 0, which clears the background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    internal fun setBadgeImage(value: UiImage?) = badgeImage.setImage(value)

    /**
     * Edits the image's existing params, giving width and height the same dpToPx size, then
     * reassigns them so the view lays out again; the cast throws if the parent uses another params
     * type.
     */
    internal fun setImageSize(dp: Int) = (mainImage.layoutParams as ConstraintLayout.LayoutParams).run {
        val size = context.dpToPx(dp.toFloat())
        width = size
        height = size
        mainImage.layoutParams = this
    }

    internal fun setMainImage(value: UiImage) = mainImage.bindImage(value)

    internal fun setSubtitle(value: UiModel?) = subtitleText.bindClause(value)

    internal fun setTitle(value: UiModel?) = titleText.bindClause(value)
}
