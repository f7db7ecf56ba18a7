package com.brivabex.revolutpay.api.params

/**
 * Corner radius of the pay button.
 */
enum class Radius {
    NONE,
    SMALL,
    MEDIUM,
    LARGE
}
