package com.brivabex.revolutpay.api.params

/**
 * Colour scheme of the pay button for one theme (see VariantModes).
 */
enum class Variant {
    LIGHT,
    DARK
}
