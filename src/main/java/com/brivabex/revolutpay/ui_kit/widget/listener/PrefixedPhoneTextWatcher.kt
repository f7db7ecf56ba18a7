/*
 * Formats a phone number field that shows the number without its dialling prefix. Each edit event
 * goes to a country-specific formatter from the injected factory. The prefix is put in front of
 * the text and positions are shifted by its length, so the formatter sees the whole number.
 * afterTextChanged inserts the prefix, runs the formatter and strips the prefix again. Entering or
 * replacing any non-phone character turns formatting off until the field becomes empty, and the
 * isUpdating flag makes the watcher ignore its own edits.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher

class PrefixedPhoneTextWatcher(private val providerFactory: TextWatcherFactory) : TextWatcher {

    private var callback: ((String) -> Unit)? = null
    private var isUpdating = false
    private var formatDisabled = false
    private var formatter: TextWatcher = PhoneNumberFormattingTextWatcher()
    private var prefix: String = ""

    private fun isPhoneChar(c: Char): Boolean {
        return Character.isDigit(c) ||
                c == '*' ||
                c == '#' ||
                c == '+' ||
                c == ',' ||
                c == ';' ||
                c == 'N'

    }

    /**
     * Checks the count characters from start; a null text yields no characters, so the result is
     * false.
     */
    private fun containsNonPhoneChar(s: CharSequence?, start: Int, count: Int): Boolean {
        s?.slice(start until count + start)?.forEach { char ->
            if (!isPhoneChar(char)) {
                return true
            }
        }
        return false
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Replaces the formatter and turns formatting back on, so a new country formats even if
     * earlier input had disabled it.
     */
    fun setCountryAndPrefix(countryCode: String, phonePrefix: String) {
        formatter = providerFactory.createTextWatcher(countryCode)
        prefix = phonePrefix
        formatDisabled = false
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating || s == null) {
            return
        }
        if (!formatDisabled) {
            // Format with the prefix in place, then strip it again
            isUpdating = true
            s.insert(0, prefix)
            formatter.afterTextChanged(s)
            // trim removes any separator the formatter left right after the prefix that was
            // stripped.
            s.replace(0, s.length, s.toString().removePrefix(prefix).trim())
            isUpdating = false
        }

        if (s.isEmpty()) {
            formatDisabled = false
        }

        // Text past 18 characters is cut off, e.g. a 20-character result loses its last 2
        // characters; isUpdating keeps this delete from re-entering the watcher.
        val supportedSize = 18
        if (s.length > supportedSize) {
            isUpdating = true
            s.delete(supportedSize, s.length)
            isUpdating = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (isUpdating) {
            return
        }

        if (count > 0 && containsNonPhoneChar(s, start, count)) {
            formatDisabled = true
        }

        if (!formatDisabled) {
            formatter.beforeTextChanged(prefix + s, prefix.length + start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (isUpdating) {
            return
        }

        // The callback receives the text as the user changed it, before afterTextChanged formats
        // it.
        callback?.invoke(s.toString())

        if (count > 0 && containsNonPhoneChar(s, start, count)) {
            formatDisabled = true
        }

        if (!formatDisabled) {
            formatter.onTextChanged(prefix + s, prefix.length + start, before, count)
        }
    }
}
