/*
 * Bundles a phone country code and local number as a parcelable value, with a joined form run
 * through filterPhoneNumber and a space-separated display form.
 */
package com.brivabex.revolutpay.ui_kit.params

import android.os.Parcelable
import com.brivabex.revolutpay.ui_kit.ext.filterPhoneNumber
import kotlinx.parcelize.Parcelize

@Parcelize data class PhoneInputData(val countryCode: String,
                                     val number: String) : Parcelable {

    val formattedNumber: String
        get() = (countryCode + number).filterPhoneNumber()

    val displayNumber: String
        get() = "$countryCode $number"
}
