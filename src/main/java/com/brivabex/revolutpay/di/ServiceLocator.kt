/*
 * Hand-written dependency holder for the SDK: the country repository and interactor are each built
 * once on first access and then reused, while every call to createCountryPickerPresenter makes a
 * new presenter. applicationContext must be assigned before countryInteractor or a presenter is
 * first requested, because building the repository reads it.
 */
package com.brivabex.revolutpay.di

import android.content.Context
import androidx.annotation.StyleRes
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.data.repository.CountryPickerRepository
import com.brivabex.revolutpay.data.repository.CountryPickerSource
import com.brivabex.revolutpay.domain.CountryInteractor
import com.brivabex.revolutpay.ui.picker.PickerContract
import com.brivabex.revolutpay.ui.picker.PickerPresenterImpl
import kotlin.LazyThreadSafetyMode.NONE

internal object ServiceLocator {

    // app

    var counter: Int = 0
        private set

    lateinit var applicationContext: Context

    // repository: country picker

    private val countryRepositoryLazy = lazy(NONE) {
        CountryPickerRepository(applicationContext)
    }

    private val countryRepository: CountryPickerSource
        get() = countryRepositoryLazy.value

    // interactor: country picker

    private val countryInteractorLazy = lazy(NONE) {
        CountryInteractor(countryRepository)
    }

    /**
     * Each presenter from createCountryPickerPresenter receives this same shared interactor.
     */
    val countryInteractor: CountryInteractor
        get() = countryInteractorLazy.value

    // presenter: country picker

    fun createCountryPickerPresenter(): PickerContract.PickerPresenter = PickerPresenterImpl(countryInteractor)

    // component: screens

    object PickerComponent {

        /**
         * Theme of the SDK's own screens; it defines the PayTheme attributes, e.g. linkColor.
         */
        @StyleRes
        val theme: Int = R.style.RevolutPayTheme
    }

}
