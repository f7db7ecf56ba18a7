/*
 * Controller that ties RevolutPayController's confirmation reset to the button, making it
 * clickable again when confirmation resets.
 */
package com.brivabex.revolutpay.ui.button

import android.content.Context
import com.brivabex.revolutpay.ui.controller.RevolutPayController

/**
 * Controls the clickable state of [RevolutPayButton].
 */
class RevolutPayButtonController protected constructor(context: Context) : RevolutPayController(context) {
    /**
     * Must be assigned before onConfirmationReset runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var revolutPayButton: RevolutPayButton

    private fun enableClickable() {
        revolutPayButton.isClickable = true
    }

    override fun onConfirmationReset() {
        enableClickable()
    }

    private inner class ConfirmationFlowImpl : RevolutPayController.ConfirmationFlow
}
