package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.api.Currency

/**
 * Currency of the amount shown in the box of the pay button.
 */
data class BoxTextCurrency(
    val currency: Currency
)
