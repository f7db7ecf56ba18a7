/*
 * Function object that writes top, bottom and left margins from dimens into ConstraintLayout
 * params, with the button converting each from dp to pixels. The right margin is not touched.
 */
package com.brivabex.revolutpay.ui.button

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

private class ApplyVerticalAndLeftMargins : (LayoutParams) -> Unit {
    @JvmField
    var button: RevolutPayButton? = null
    @JvmField
    var dimens: RevolutPayButton.ButtonDimens? = null
    @JvmName("applyVerticalAndLeftMargins")
    private fun LayoutParams.applyVerticalAndLeftMargins() {
        topMargin = dimens!!.topMargin.convertToDp()
        bottomMargin = dimens!!.bottomMargin.convertToDp()
        leftMargin = dimens!!.leftMargin.convertToDp()
    }

    override fun invoke(p1: LayoutParams) {
        p1.applyVerticalAndLeftMargins()
    }

    /**
     * Throws NullPointerException if button was never assigned.
     */
    private fun Float.convertToDp(): Int {
        return button!!.convertDpToPx(this)
    }
}
