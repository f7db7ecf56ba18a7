package com.brivabex.revolutpay.ui.utils

import android.net.Uri
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig

object RevolutPayUrlBuilder {

    private fun hostFor(environment: RevolutPayEnvironment) = when (environment) {
        RevolutPayEnvironment.MAIN -> "merchant.brivabex.com"
        RevolutPayEnvironment.SANDBOX -> "sandbox-merchant.brivabex.com"
    }

    fun buildUri(
        orderToken: String,
        sessionToken: String,
        publicKey: String,
        requestShipping: Boolean,
        language: String
    ): Uri {
        val host = RevolutPayConfig.environment?.let { hostFor(it) }
        val returnUrl = RevolutPayConfig.returnUri.toString()
        val customer = RevolutPayConfig.customer
        return Uri.Builder().scheme("https")
            .authority(host)
            .appendPath("page-revolut-pay.html")
            .appendQueryParameter("locale", language)
            .appendQueryParameter("orderToken", orderToken)
            .appendQueryParameter("sessionToken", sessionToken)
            .appendQueryParameter("publicKey", publicKey)
            .appendQueryParameter("returnUrl", returnUrl)
            .appendQueryParameter("requestShipping", requestShipping.toString())
            .appendQueryParameter("customer.name", customer?.name)
            .appendQueryParameter("customer.email", customer?.email)
            .appendQueryParameter("customer.phone", customer?.phone)
            .appendQueryParameter(
                "customer.dob.day",
                customer?.dateOfBirth?.day?.toString()
            )
            .appendQueryParameter(
                "customer.dob.month",
                customer?.dateOfBirth?.month?.toString()
            )
            .appendQueryParameter(
                "customer.dob.year",
                customer?.dateOfBirth?.year?.toString()
            )
            .appendQueryParameter("src", "mobile-sdk")
            .build()
    }
}
