package com.brivabex.revolutpay.ui.textwatcher

/**
 * Validates email addresses: a local part, an @ and a domain with a dot.
 */
class EmailInputWatcher {

    companion object {
        private val emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$".toRegex()
    }

    /**
     * A null address is not valid.
     */
    fun isValidEmail(email: String?): Boolean {
        return email != null && emailRegex.matches(email)
    }

}
