package com.brivabex.revolutpay.api

/**
 * The order state could not be read: a non-2xx reply, an empty body or an unrecognised state.
 */
class UnknownPaymentStateException : Exception("Unknown payment state")
