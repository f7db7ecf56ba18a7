/*
 * Supplies the picker's country list from CountryPickerSource and resolves a code to its
 * CountryInfo, falling back to the default country.
 */
package com.brivabex.revolutpay.domain

import com.brivabex.revolutpay.data.repository.CountryPickerSource
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo

internal class CountryInteractor(
    private val countryRepository: CountryPickerSource
) {

    companion object {
        private val defaultCountryCode = CountryCode.defaultCode()
    }

    fun getCountries(): List<CountryInfo> {
        return countryRepository.getPickerItems()
    }

    /**
     * A null or unknown code returns the entry for CountryCode.defaultCode(); if the list has no
     * such entry, first throws NoSuchElementException.
     */
    fun getCountryInfo(countryCode: CountryCode?): CountryInfo {
        val countries = countryRepository.getPickerItems()
        return countries.find { it.countryCode == countryCode }
            ?: countries.first { it.countryCode == defaultCountryCode }
    }
}
