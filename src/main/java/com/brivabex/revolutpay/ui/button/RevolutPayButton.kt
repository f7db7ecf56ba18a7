/*
 * Payment button built on ConstraintLayout. It keeps any click listener in its own field instead
 * of passing it to the base view. It also converts dp values to pixels for the margin and size
 * helpers.
 */
package com.brivabex.revolutpay.ui.button

import android.content.Context
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Payment button.
 */
class RevolutPayButton
protected constructor(context: Context) : ConstraintLayout(context, null) {
    private var clickListener: OnClickListener? = null
    // Multiplies dp by screen density and truncates the result: 10.5 dp at density 1.5 is 15.75,
    // which gives 15 px.
    internal fun convertDpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    // Per-size button dimensions in dp, from ExtraSmall up to Large. The layout-param helpers read
    // the margins and size from here.
    internal sealed class ButtonDimens private constructor(val leftMargin: Float, val rightMargin: Float, val topMargin: Float, val bottomMargin: Float, val startMargin: Float, private val endMargin: Float, val size: Float) {
        object ExtraSmall : ButtonDimens(10f, 10f, 4f, 4f, 2f, 8f, 8f)
        object Small : ButtonDimens(35f, 35f, 6f, 6f, 2f, 12f, 12f)
        object Medium : ButtonDimens(60f, 60f, 10.5f, 10.5f, 3f, 16f, 16f)
        object Large : ButtonDimens(76f, 76f, 15f, 15f, 4f, 20f, 18f)
    }

    private sealed class BoxDimens private constructor(private val startPadding: Float, private val endPadding: Float, private val topPadding: Float, private val bottomPadding: Float, private val textStartMargin: Float, private val textTopMargin: Float) {
        object ExtraSmall : BoxDimens(2f, 2f, 2f, 2f, 0f, 6f)
        object Small : BoxDimens(4f, 4f, 2f, 2f, 6f, 8f)
        object Medium : BoxDimens(6f, 6f, 4f, 4f, 10f, 9f)
        object Large : BoxDimens(6f, 6f, 4f, 4f, 16f, 10f)
    }
}
