package com.brivabex.revolutpay.api

/**
 * Receives the outcome of launchOrder; failure details arrive as a Throwable.
 */
interface OrderResultCallback {
    /**
     * Payment has finished successfully.
     */
    fun onOrderCompleted()

    /**
     * Payment has failed.
     */
    fun onOrderFailed(throwable: Throwable)
}
