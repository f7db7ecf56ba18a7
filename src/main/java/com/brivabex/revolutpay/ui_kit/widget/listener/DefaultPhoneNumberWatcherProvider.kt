/*
 * Supplies the platform's phone-number formatting watcher for a given country code, implementing
 * the text-watcher factory contract.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener

import android.telephony.PhoneNumberFormattingTextWatcher

class DefaultPhoneNumberWatcherProvider : TextWatcherFactory {
    override fun createTextWatcher(countryCode: String): PhoneNumberFormattingTextWatcher {
        return PhoneNumberFormattingTextWatcher(countryCode)
    }
}
