/*
 * Validates the text of one TextInputEditText against restrictions stored as bit flags and shows a
 * message on its TextInputLayout when a check fails. Flags come from the constructor or
 * setRestrictions, and assigning customRegex, maxLength or minLength also switches on the matching
 * flag. validate reads the current text, runs each enabled check in a fixed order and returns
 * whether all of them passed.
 */
package com.fenritec.utils

import android.content.Context
import android.text.TextUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenritec.R
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class RestrictionChecker(context: Context?, private val editText: TextInputEditText, val layout: TextInputLayout, private var restrictions: Int = NO_RESTRICTIONS) {
    private val emailRegex =
            "^(?=.{1,64}@)[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)*@[^-][A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})\$"

    /**
     * Each flag is a separate bit, so flags combine with or; for example, NOT_EMPTY or EMAIL gives
     * 6.
     */
    companion object {
        const val NO_RESTRICTIONS = 0
        const val NOT_EMPTY = 2
        const val EMAIL = 4
        const val NUMBER = 8
        const val PAST_DATE = 16
        const val FUTURE_DATE = 32
        const val CUSTOM_REGEX = 64
        const val MAX_LENGTH = 128
        const val MIN_LENGTH = 256
        const val HOUR_MINUTES = 512
    }

    /**
     * Reads the hour from characters 0-1 and the minutes from 3-4, skipping index 2; "09:30" gives
     * true, "24:00" false, and "9:30" fails to parse and gives false.
     */
    private fun doesMatchHourAndMinutes(str: String): Boolean {
        return try {
            val hour = Integer.parseInt(str.substring(0, 2))
            val minutes = Integer.parseInt(str.substring(3,5))
            (hour <= 23) && (minutes <= 59)
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * Assigning null still sets the flag, and the check then fails because doesTextMatchRegex
     * returns false for a null pattern.
     */
    var customRegex: String? = null
        set(regex) {
            field = regex
            restrictions = restrictions or CUSTOM_REGEX
        }

    /**
     * If MAX_LENGTH or MIN_LENGTH is enabled through setRestrictions instead of these setters, the
     * defaults apply: maxLength 0 rejects any non-empty text, and minLength 9999999 rejects nearly
     * all text.
     */
    var maxLength: Int = 0
        set(length) {
            field = length
            restrictions = restrictions or MAX_LENGTH
        }

    var minLength: Int = 9999999
        set(length) {
            field = length
            restrictions = restrictions or MIN_LENGTH
        }
    private val contextWeakReference = WeakReference(context)

    private fun doesTextMatchRegex(text: String, regex: String?): Boolean {
        if (regex == null) return false
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    private fun editTextString(): String {
        return if (editText.text == null) "" else editText.text.toString()
    }

    private fun restrictionsContain(restriction: Int): Boolean {
        // Infix and binds tighter than !=, so this is (restriction and restrictions) != 0; EMAIL
        // against 6 gives 4, which is true.
        return restriction and restrictions != 0
    }

    fun setRestrictions(restrictions: Int) {
        this.restrictions = restrictions
    }

    /**
     * Every enabled check runs even after an earlier failure, so a later failure overwrites
     * layout.error. For example, empty text with NOT_EMPTY and MIN_LENGTH 3 ends up showing the
     * min-length message.
     */
    fun validate(): Boolean {
        val value = editTextString()
        var valid = true
        if (restrictionsContain(NOT_EMPTY)) {
            if (value.isEmpty()) {
                layout.error = contextWeakReference.get()?.getString(R.string.mandatory)
                valid = false
            }
        }
        if (restrictionsContain(EMAIL)) {
            if (!doesTextMatchRegex(editTextString(), emailRegex)) {
                layout.error = contextWeakReference.get()?.getString(R.string.invalid_data)
                valid = false
            }
        }
        if (restrictionsContain(HOUR_MINUTES)) {
            if (!doesMatchHourAndMinutes(value)) {
                layout.error = contextWeakReference.get()?.getString(R.string.invalid_data)
                valid = false
            }
        }

        if (restrictionsContain(NUMBER)) {
            // isDigitsOnly is true for empty text, so NUMBER alone accepts an empty field.
            if (!TextUtils.isDigitsOnly(value)) {
                layout.error = contextWeakReference.get()?.getString(R.string.number_mandatory)
                valid = false
            }
        }

        if (restrictionsContain(CUSTOM_REGEX)) {
            if (!doesTextMatchRegex(editTextString(), customRegex)) {
                layout.error = contextWeakReference.get()?.getString(R.string.invalid_data)
                valid = false
            }
        }

        if (restrictionsContain(MAX_LENGTH)) {
            if (value.length > maxLength) {
                layout.error =
                        contextWeakReference.get()?.getString(R.string.max_length) + " " + maxLength
                valid = false
            }
        }

        if (restrictionsContain(MIN_LENGTH)) {
            if (value.length < minLength) {
                layout.error =
                        contextWeakReference.get()?.getString(R.string.min_length) + " " + minLength
                valid = false
            }
        }


        // The error is cleared only when every check passed.
        if (valid) {
            layout.error = null
        }
        return valid
    }
}
