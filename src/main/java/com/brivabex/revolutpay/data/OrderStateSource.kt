/*
 * Contract for looking up an order's current state by its token, throwing when the state is
 * unknown.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.UnknownPaymentStateException

internal interface OrderStateSource {

    @Throws(UnknownPaymentStateException::class)
    fun fetchOrderState(orderToken: String): OrderState
}
