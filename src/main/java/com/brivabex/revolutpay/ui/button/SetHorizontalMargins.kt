/*
 * Sets both left and right margins of ConstraintLayout params to margin, applied as is with no dp
 * conversion. The margin defaults to 0.
 */
package com.brivabex.revolutpay.ui.button

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

private class SetHorizontalMargins : (LayoutParams) -> Unit {
    @JvmField
    var margin = 0
    @JvmName("setHorizontalMargins")
    private fun LayoutParams.setHorizontalMargins() {
        leftMargin = margin
        rightMargin = margin
    }

    override fun invoke(p1: LayoutParams) {
        p1.setHorizontalMargins()
    }
}
