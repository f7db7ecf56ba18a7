package com.brivabex.revolutpay.api.params

/**
  * @param lightMode Represents the light theme colors of the variant.
  * @param darkMode Represents the dark theme colors of the variant.
  */
data class VariantModes(
    val lightMode: Variant,
    val darkMode: Variant
)
