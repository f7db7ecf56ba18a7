/*
 * Defines the picker's MVP contract: the view shows rows and receives the chosen country, and the
 * presenter reacts to search text and row ids. OutputData carries the result out.
 */
package com.brivabex.revolutpay.ui.picker

import android.os.Parcelable
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate
import kotlinx.parcelize.Parcelize

interface PickerContract {

    @Parcelize
    data class OutputData(
        val countryInfo: CountryInfo
    ) : Parcelable

    /**
     * allItems is a var so the presenter can replace the whole list while keeping one state
     * instance.
     */
    data class UiState(
        var allItems: List<ItemDelegate.ListRowModel> = emptyList()
    )

    interface PickerPresenter : Presenter<PickerView> {

        fun onSearchQueryChanged(text: String)

        fun onCountrySelected(listId: String)
    }

    interface PickerView : MvpView {

        fun showItems(items: List<ItemDelegate.ListRowModel>)

        fun onCountrySelected(countryInfo: CountryInfo)
    }
}
