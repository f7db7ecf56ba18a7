/*
 * Turns the interactor's countries into list rows once, then shows filtered subsets of that cached
 * list as the search text changes. A selected row id is parsed back into a CountryCode, and the
 * full country info is fetched from the interactor before it is passed to the view.
 */
package com.brivabex.revolutpay.ui.picker

import com.brivabex.revolutpay.domain.CountryInteractor
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate
import com.brivabex.revolutpay.ui_kit.model.FlagImage
import com.brivabex.revolutpay.ui_kit.model.TextClause

internal class PickerPresenterImpl(
    private val countryInteractor: CountryInteractor
) : BasePresenter<PickerContract.PickerView>(), PickerContract.PickerPresenter {

    private val state = PickerContract.UiState()

    override fun onAttach() {
        // Loading runs only while the cache is empty, so a later attach keeps the loaded rows. The
        // first load shows the unfiltered list.
        if (state.allItems.isEmpty()) {
            loadItems()
            filterItems("")
        }
    }

    override fun onDetach() = Unit

    override fun onSearchQueryChanged(text: String) {
        filterItems(text)
    }

    override fun onCountrySelected(listId: String) {
        val countryCode = CountryCode.fromString(listId)
        val countryInfo = countryInteractor.getCountryInfo(countryCode)
        view?.onCountrySelected(countryInfo)
    }

    private fun filterItems(query: String) {
        val filtered = if (query.isEmpty()) {
            state.allItems
        } else {
            // Matching is case-insensitive on the name or dialing-code text. For example, "an"
            // keeps "Canada" through the title, and "44" keeps a row whose subtitle reads "+44".
            state.allItems.filter { item ->
                val titleMatch = (item.title as? TextClause)?.text?.contains(query, ignoreCase = true) ?: false
                val subtitleMatch = (item.subtitle as? TextClause)?.text?.contains(query, ignoreCase = true) ?: false
                titleMatch || subtitleMatch
            }
        }
        view?.showItems(filtered)
    }

    private fun loadItems() {
        state.allItems = countryInteractor.getCountries().map { countryInfo ->
            ItemDelegate.ListRowModel(
                listId = countryInfo.code,
                TextClause(text = countryInfo.name),
                TextClause("+${countryInfo.dialingCode}"),
                ItemDelegate.MainImage.Image40(image = FlagImage(countryCode = countryInfo.code))
            )
        }
    }
}
