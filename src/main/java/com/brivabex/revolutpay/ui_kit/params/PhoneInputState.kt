package com.brivabex.revolutpay.ui_kit.params

/**
 * State of the phone number entered in the phone input.
 */
enum class PhoneInputState {
    EMPTY,
    VALID,
    INVALID
}
