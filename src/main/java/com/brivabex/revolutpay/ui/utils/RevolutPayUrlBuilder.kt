/*
 * Builds the Revolut Pay web page URI for an order by adding query parameters to the environment's
 * base URL. Environment, return URI and customer are read from RevolutPayConfig on every call.
 * Tokens, public key, shipping flag and locale come from the caller.
 */
package com.brivabex.revolutpay.ui.utils

import android.net.Uri
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.revolutpay.RevolutPayUrls

object RevolutPayUrlBuilder {

    /**
     * Reparses the environment URL from its string form into an android Uri so that buildUpon can
     * extend it.
     */
    private fun baseFor(environment: RevolutPayEnvironment?) =
        Uri.parse(RevolutPayUrls.forEnvironment(environment).toString())

    fun buildUri(
        orderToken: String,
        sessionToken: String,
        publicKey: String,
        requestShipping: Boolean,
        language: String
    ): Uri {
        val base = baseFor(RevolutPayConfig.environment)
        val returnUrl = RevolutPayConfig.returnUri.toString()
        val customer = RevolutPayConfig.customer
        // Appends page-revolut-pay.html as a path segment, then adds the parameters in this fixed
        // order. The customer fields, including each date-of-birth part, use null-aware calls, so
        // a missing customer or date of birth passes null rather than throwing.
        return base.buildUpon()
            .appendPath("page-revolut-pay.html")
            .appendQueryParameter("locale", language)
            .appendQueryParameter("orderToken", orderToken)
            .appendQueryParameter("sessionToken", sessionToken)
            .appendQueryParameter("publicKey", publicKey)
            .appendQueryParameter("returnUrl", returnUrl)
            .appendQueryParameter("requestShipping", requestShipping.toString())
            .appendQueryParameter("customer.name", customer?.name)
            .appendQueryParameter("customer.email", customer?.getEmail())
            .appendQueryParameter("customer.phone", customer?.phone)
            .appendQueryParameter(
                "customer.dob.day",
                customer?.getDateOfBirth()?.day?.toString()
            )
            .appendQueryParameter(
                "customer.dob.month",
                customer?.getDateOfBirth()?.month?.toString()
            )
            .appendQueryParameter(
                "customer.dob.year",
                customer?.getDateOfBirth()?.year?.toString()
            )
            .appendQueryParameter("src", "mobile-sdk")
            .build()
    }
}
