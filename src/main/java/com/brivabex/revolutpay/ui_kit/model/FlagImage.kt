package com.brivabex.revolutpay.ui_kit.model

/**
 * An image showing the flag of a country, named by its two-letter code.
 */
data class FlagImage(
    val countryCode: String
) : UiImage
