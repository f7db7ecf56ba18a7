/*
 * Builds the country picker's list of countries, with localized names and dialing codes, and
 * caches it per locale. Dialing-code pairs are read once from a string-array resource and kept
 * only for an allowed set of country codes. getPickerItems returns the cached list for the
 * context's current locale, or builds a new one by resolving each country's name resource.
 */
package com.brivabex.revolutpay.data.repository

import android.content.Context
import android.util.LruCache
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.ext.getStringByName
import com.brivabex.revolutpay.utils.SystemUtils.getLocale
import java.util.Locale

internal class CountryPickerRepository(
    private val context: Context
) : CountryPickerSource {

    /**
     * Keyed by Locale so each language keeps its own names; with capacity 3, a fourth locale
     * evicts the least recently used one.
     */
    private val cache = LruCache<Locale, List<CountryInfo>>(3)


    /**
     * Computed once per instance. Each entry is split on commas: the first part is the dialing
     * code and the second the country code; an entry without a comma throws when indexed.
     */
    private val dialingCodes: List<Pair<String, String>> by lazy {
        context.resources.getStringArray(R.array.DialingCountryCode)
            .map { it.split(",") }
            .map { Pair<String, String>(it[0], it[1]) }
            .mapNotNull {
                // Exact match, so case and stray spaces left by split must agree with the alpha2
                // values or the country is dropped.
                if (it.second in validCountryCodes) {
                    it
                } else {
                    null
                }
            }
    }

    override fun getPickerItems(): List<CountryInfo> {
        return cache[locale] ?: loadPickerItems()
    }

    /**
     * The resource name is built from the lowercased code; a missing resource is printed and
     * rethrown, so one absent country fails the whole list.
     */
    private fun localizedCountryName(countryCode: String): String {
        return try {
            context.getStringByName("country_name_with_article.${countryCode.lowercase()}")
        } catch (e: Exception) {
            println("could not find $countryCode")
            throw e
        }
    }

    private fun buildPickerItems(): List<CountryInfo> {
        return dialingCodes
            .map { (dialingCode, countryCode) ->
                CountryInfo(
                    code = countryCode,
                    name = localizedCountryName(countryCode),
                    dialingCode = dialingCode
                )
            }
    }

    /**
     * Read on every access, so a locale change in the context is picked up by the next
     * getPickerItems call.
     */
    private val locale: Locale get() = context.getLocale()

    private fun loadPickerItems(): List<CountryInfo> {
        val loadedLocale = locale
        // Uses the locale captured once, so the lookup and the put share the same key even if the
        // locale changes while items are built.
        var items = cache[loadedLocale]
        if (items == null) {
            items = buildPickerItems()
            cache.put(loadedLocale, items)
        }
        return items
    }

    companion object {
        private val validCountryCodes = with(CountryCode) {
            setOf(
                US.alpha2, CA.alpha2, IE.alpha2, GB.alpha2, DZ.alpha2, BH.alpha2,
                TN.alpha2, EG.alpha2, JO.alpha2, KW.alpha2, LB.alpha2,
                MA.alpha2, OM.alpha2, QA.alpha2, TR.alpha2, AE.alpha2,
                FR.alpha2, PT.alpha2, MC.alpha2, BE.alpha2, LU.alpha2,
                DE.alpha2, NL.alpha2, NO.alpha2, SE.alpha2, DK.alpha2, IT.alpha2, ES.alpha2,
                FI.alpha2, CH.alpha2, AT.alpha2, GR.alpha2, LT.alpha2, LV.alpha2, EE.alpha2,
                BY.alpha2, BG.alpha2, CZ.alpha2, HR.alpha2, CY.alpha2, IS.alpha2, LI.alpha2,
                XI.alpha2, PL.alpha2, RO.alpha2, RU.alpha2, SI.alpha2
            )
        }
    }
}
