package com.brivabex.revolutpay.di

import android.content.Context
import com.brivabex.revolutpay.data.repository.CountryPickerRepository
import com.brivabex.revolutpay.data.repository.CountryPickerSource
import com.brivabex.revolutpay.domain.CountryInteractor
import com.brivabex.revolutpay.domain.CountryInteractor2
import com.brivabex.revolutpay.ui.picker.PickerContract
import com.brivabex.revolutpay.ui.picker.PickerPresenterImpl
import kotlin.LazyThreadSafetyMode.NONE

internal object ServiceLocator {

    // app

    var counter: Int = 0
        private set

    /**
     * Must be set before the country repository is first used. Otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var applicationContext: Context

    // repository: country picker

    private val countryRepositoryLazy = lazy(NONE) {
        CountryPickerRepository(applicationContext)
    }

    private val countryRepository: CountryPickerSource
        get() = countryRepositoryLazy.value

    // interactor: country picker

    private val countryInteractorLazy = lazy(NONE) {
        // One interactor is shared by every presenter created below.
        CountryInteractor2(countryRepository)
    }

    val countryInteractor: CountryInteractor
        get() = countryInteractorLazy.value

    // presenter: country picker

    fun createCountryPickerPresenter(): PickerContract.Presenter = PickerPresenterImpl(countryInteractor)

}
