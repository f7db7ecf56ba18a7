/*
 * Maps the raw state string to OrderState; matching is exact and case-sensitive, and unknown
 * values give null.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState

internal fun OrderStateDto.toOrderState(): OrderState? = when (state) {
    "PENDING" -> OrderState.PENDING
    "CREATED" -> OrderState.CREATED
    "COMPLETED" -> OrderState.COMPLETED
    "FAILED" -> OrderState.FAILED
    else -> null
}
