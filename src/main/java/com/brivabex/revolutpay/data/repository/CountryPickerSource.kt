package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.ui.picker.model.CountryInfo

/**
 * Supplies the countries shown by the country picker, named for the current locale.
 */
internal interface CountryPickerSource {

    fun getPickerItems(): List<CountryInfo>
}
