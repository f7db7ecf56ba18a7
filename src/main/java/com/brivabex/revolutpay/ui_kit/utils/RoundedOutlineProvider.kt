package com.brivabex.revolutpay.ui_kit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives the view a rounded-rectangle outline with the radius in pixels. With roundBottom false
 * only the top corners are rounded: the outline runs one radius past the bottom edge.
 */
internal class RoundedOutlineProvider(
    private val radius: Float,
    private val roundBottom: Boolean
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val bottom = if (roundBottom) view.height else view.height + radius.toInt()
        outline.setRoundRect(0, 0, view.width, bottom, radius)
    }
}
