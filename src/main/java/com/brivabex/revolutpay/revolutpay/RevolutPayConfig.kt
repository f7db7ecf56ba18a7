package com.brivabex.revolutpay.revolutpay

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpay.ui.controller.DirectRevolutPayController
import com.brivabex.revolutpay.utils.SystemUtils

/**
 * SDK configuration.
 */
object RevolutPayConfig {

    /**
     * Starts the order confirmation flow.
     *
     * @param context Context used by the controller.
     * @param orderToken Token of the order to confirm.
     * @param lifecycle Lifecycle used by the confirmation flow.
     * @param callback Listener for confirmation flow result.
     */
    fun startPayment(
        context: Context,
        orderToken: String,
        lifecycle: Lifecycle,
        callback: OrderResultCallback,
    ) {
        // A new controller is created on every call, so nothing carries over from one payment to
        // the next.
        val controller = DirectRevolutPayController(context)
        controller.confirmOrder(orderToken, lifecycle, callback)
    }

    /**
     * Returns [RevolutPayEnvironment]
     */
    var environment: RevolutPayEnvironment? = null
        /**
         * Only configure can set these properties; until it runs they read as null.
         */
        private set

    /**
     * Returns the return URI.
     */
    var returnUri: Uri? = null
        private set

    /**
     * Returns merchant public key.
     */
    var merchantPublicKey: String? = null
        private set

    /**
     * Flag passed to [configure]; true until configured otherwise.
     */
    var sandboxEnabled = true
        /**
         * Unlike the other properties this one has a non-null default, so reading it before
         * configure gives true.
         */
        private set

    /**
     * Customer information.
     */
    var customer: Customer? = null
        private set

    /**
     * Stores the given configuration.
     *
     * @param environment Environment to use.
     * @param returnUri Return URI.
     * @param merchantPublicKey Merchant public key.
     * @param sandboxEnabled Flag stored as [RevolutPayConfig.sandboxEnabled].
     * @param customer Customer information.
     */
    fun configure(
        environment: RevolutPayEnvironment,
        returnUri: Uri,
        merchantPublicKey: String,
        sandboxEnabled: Boolean,
        customer: Customer?,
    ) {
        // Each call replaces all five values, so passing a null customer clears an earlier one.
        this.environment = environment
        this.returnUri = returnUri
        this.merchantPublicKey = merchantPublicKey
        this.sandboxEnabled = sandboxEnabled
        this.customer = customer
    }

    /**
     * Checks whether the payment app is installed on the device.
     *
     * @param context Current app context.
     * @return True if the app is installed, false otherwise.
     */
    fun isRevolutPayInstalled(context: Context): Boolean {
        // Only the package manager is used, so any Context works here.
        return SystemUtils.isRevolutInstalled(context.packageManager)
    }
}
