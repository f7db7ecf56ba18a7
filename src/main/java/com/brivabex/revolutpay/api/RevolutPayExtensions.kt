/*
 * Adapts RevolutPayments to the RevolutPay interface with an anonymous object that forwards each
 * call to the RevolutPayConfig singleton. The receiver itself is never read, so every adapter made
 * here shares RevolutPayConfig's state. Its startPayment only stores configuration through
 * configure, while launchOrder is the call that starts a payment.
 */
package com.brivabex.revolutpay.api

import android.content.Context
import android.net.Uri

import androidx.lifecycle.Lifecycle

import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpayments.RevolutPayments

fun RevolutPayments.toRevolutPay(): RevolutPay {
    return object : RevolutPay {
        override fun launchOrder(
            context: Context,
            orderToken: String,
            lifecycle: Lifecycle,
            callback: OrderResultCallback
        ) {
            // Forwards the order token, lifecycle and callback unchanged.
            RevolutPayConfig.startPayment(context, orderToken, lifecycle, callback)
        }

        override fun isAvailable(context: Context): Boolean {
            return RevolutPayConfig.isRevolutPayInstalled(context)
        }

        /**
         * Overrides cannot redeclare defaults, so callers through the interface still get
         * sandboxEnabled false when omitted.
         */
        override fun startPayment(
            environment: RevolutPayEnvironment,
            returnUri: Uri,
            merchantPublicKey: String,
            sandboxEnabled: Boolean,
            customer: Customer?
        ) {
            RevolutPayConfig.configure(
                environment = environment,
                returnUri = returnUri,
                merchantPublicKey = merchantPublicKey,
                sandboxEnabled = sandboxEnabled,
                customer = customer,
            )
        }

    }
}
