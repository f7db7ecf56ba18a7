package com.brivabex.revolutpay.ui_kit.model

/**
 * An image event showing the flag of a country, named by its two-letter code.
 */
data class CountryCodeChanged(
    val countryCode: String
) : UiEvent
