package com.brivabex.revolutpay.domain

/**
 * A payment session created for an order; its token goes into the confirmation URL.
 */
internal data class PaymentSession(
    val sessionToken: String
)
