package com.brivabex.revolutpay.api.params

/**
 * Size of the pay button; each value has its own dimensions in RevolutPayButton.ButtonDimens.
 */
enum class Size {
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE
}
