package com.brivabex.revolutpay.api.exceptions

/**
 * Polling for the order state ended without a result, e.g. "Timeout has passed".
 */
class OrderStateException(message: String) : Exception(message)
