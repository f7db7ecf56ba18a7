package com.brivabex.revolutpay.api.params

/**
 * Text shown in the box of the pay button.
 */
enum class BoxText {
    NONE,
    GET_CASHBACK_VALUE
}
