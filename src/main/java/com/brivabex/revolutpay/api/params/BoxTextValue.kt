package com.brivabex.revolutpay.api.params

/**
 * Amount shown in the box of the pay button, in minor units of its BoxTextCurrency.
 */
data class BoxTextValue(
    val value: Long
)
