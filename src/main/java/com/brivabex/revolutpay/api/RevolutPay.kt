package com.brivabex.revolutpay.api

import android.content.Context
import android.net.Uri

import androidx.lifecycle.Lifecycle

import com.brivabex.revolutpay.api.params.Customer

/**
 * sandboxEnabled defaults to false here; implementations inherit that default and cannot redeclare
 * it. startPayment only configures, while launchOrder starts the order.
 */
interface RevolutPay {

    /**
     * Configure the SDK with the environment, return URI, merchant key and an optional customer.
     */
    fun startPayment(
        environment: RevolutPayEnvironment,
        returnUri: Uri,
        merchantPublicKey: String,
        sandboxEnabled: Boolean = false,
        customer: Customer?,
    )

    /**
     * Start an order for the order token.
     */
    fun launchOrder(context: Context, orderToken: String, lifecycle: Lifecycle, callback: OrderResultCallback)

    /**
     * Check if the Revolut app and its Pay functionality is installed on the device.
     */
    fun isAvailable(context: Context): Boolean
}
