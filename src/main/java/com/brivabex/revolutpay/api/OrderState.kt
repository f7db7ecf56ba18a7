package com.brivabex.revolutpay.api

/**
 * State of an order as the server reports it. Only COMPLETED ends the polling.
 */
enum class OrderState {
    PENDING,
    CREATED,
    COMPLETED,
    FAILED
}
