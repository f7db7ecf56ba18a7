package com.brivabex.revolutpay.ui.textwatcher

/**
 * Validates phone numbers in international format: a leading + followed by 10 to 13 digits.
 */

class PhoneNumberValidator {

    companion object {
        private val phoneRegex = "^\\+[0-9]{10,13}\$".toRegex()
    }

    fun isValidPhone(phone: String): Boolean {
        return phoneRegex.matches(phone)
    }

}
