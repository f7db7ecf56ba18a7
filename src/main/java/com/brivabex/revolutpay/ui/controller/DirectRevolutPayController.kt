/*
 * Wraps the base controller's setup into one call that stores the order token, lifecycle and
 * result callback before starting confirmation, which needs all three.
 */
package com.brivabex.revolutpay.ui.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback

public class DirectRevolutPayController(context: Context): RevolutPayController(context) {

  public fun confirmOrder(orderToken: String, lifecycle: Lifecycle, callback: OrderResultCallback) {
    setOrderToken(orderToken)
    attachLifecycle(lifecycle)
    setOrderResultCallback(callback)
    startConfirmation()
  }

}
