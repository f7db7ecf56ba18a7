/*
 * Function object that makes ConstraintLayout params square. One dp size from dimens is converted
 * to pixels by the button and used as both width and height.
 */
package com.brivabex.revolutpay.ui.button

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

private class ApplySize : (LayoutParams) -> Unit {
    @JvmField
    var button: RevolutPayButton? = null
    @JvmField
    var dimens: RevolutPayButton.ButtonDimens? = null
    @JvmName("applySize")
    private fun LayoutParams.applySize() {
        // For example, Large's 18 dp at density 2 becomes 36 px on each side.
        dimens!!.size.convertToDp().let {
            width = it
            height = it
        }
    }

    override fun invoke(p1: LayoutParams) {
        p1.applySize()
    }

    private fun Float.convertToDp(): Int {
        return button!!.convertDpToPx(this)
    }
}
