/*
 * Function object that writes right and left margins into ConstraintLayout params, with the button
 * converting each dp value to pixels. The button and dimens fields must be assigned before
 * invoking.
 */
package com.brivabex.revolutpay.ui.button

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

private class ApplyHorizontalMargins : (LayoutParams) -> Unit {
    @JvmField
    var button: RevolutPayButton? = null
    @JvmField
    var dimens: RevolutPayButton.ButtonDimens? = null
    @JvmName("applyHorizontalMargins")
    private fun LayoutParams.applyHorizontalMargins() {
        rightMargin = dimens!!.rightMargin.convertToDp()
        // The left margin comes from startMargin, so Medium gives 3 dp.
        leftMargin = dimens!!.startMargin.convertToDp()
    }

    override fun invoke(p1: LayoutParams) {
        p1.applyHorizontalMargins()
    }

    private fun Float.convertToDp(): Int {
        return button!!.convertDpToPx(this)
    }
}
