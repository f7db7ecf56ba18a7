/*
 * Holds a country's code, name and dialing code as a parcelable value.
 */
package com.brivabex.revolutpay.ui.picker.model

import android.os.Parcelable
import com.brivabex.revolutpay.domain.model.CountryCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryInfo(
    val code: String,
    val name: String,
    val dialingCode: String
) : Parcelable {
    /**
     * Parsed from code on every read and not stored, so only the three constructor fields are
     * parceled.
     */
    val countryCode: CountryCode
        get() = CountryCode.fromString(code)
}
