/*
 * Runs a one-time Revolut setup. initRevolutPayments writes the API key and environment into
 * Defaults.INSTANCE, then calls startPayment on the Revolut Pay client with values read back from
 * Defaults, including its return URI. It then sets isInitialized, so later calls do nothing until
 * reinitializeRevolutPayments clears the flag.
 */
package com.fenritec.utils.payments

import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.api.toRevolutPay
import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpayments.RevolutPayments

object RevolutManager {

    /**
     * Readable from anywhere, but only the two methods below change it.
     */
    var isInitialized = false
        private set

    // prod
    private val apiKey: String
        get() = "YOUR_REVOLUT_PUBLIC_KEY"
    private val environment: RevolutPayEnvironment
        get() = RevolutPayEnvironment.MAIN

    fun initRevolutPayments() {
        if (!isInitialized) {
            with(Defaults.INSTANCE) {
                setApiKey(this@RevolutManager.apiKey)
                setEnvironment(this@RevolutManager.environment)
                // Configure the Revolut Pay SDK with the stored settings and an empty customer
                RevolutPayments.toRevolutPay()
                    .startPayment(
                        getEnvironment(),
                        getReturnUri(),
                        getApiKey(),
                        false,
                        Customer("", "", "", null, null)
                    )
            }
            isInitialized = true
        }
    }

    /**
     * Only clears the flag; the next initRevolutPayments call then repeats the whole setup.
     */
    fun reinitializeRevolutPayments() {
        isInitialized = false
    }
}
