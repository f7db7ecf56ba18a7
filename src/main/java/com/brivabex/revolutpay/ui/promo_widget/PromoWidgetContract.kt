/*
 * Declares the MVP contract for the promo widget: the presenter takes phone input changes, country
 * picks and click messages, and drives the view through render and the phone and country calls.
 * Saved state crosses the boundary only as Parcelable, so DomainState and every nested state case
 * are parcelized to survive saveState and restoreState. Phone, email and sending flow each form a
 * closed sealed set the presenter can match exhaustively.
 */
package com.brivabex.revolutpay.ui.promo_widget

import android.os.Parcelable
import com.brivabex.revolutpay.api.CashbackState
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoState
import com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter as MvpPresenter
import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.params.PhoneInputState
import com.brivabex.revolutpay.ui_kit.utils.ClickData
import kotlinx.parcelize.Parcelize

internal interface PromoWidgetContract {
    interface View : MvpView {
        val linkColor: Int
        /**
         * Nullable, so any default country taken from the locale must allow for it being unknown.
         */
        val localeCountryCode: CountryCode?
        fun render(state: PromoState?)
        fun showPhoneInput()
        fun showCountry(countryInfo: CountryInfo)
        fun setPhoneInputState(phoneInputState: PhoneInputState)
        fun setPhoneNumberEntered(phoneStartPart: String)
    }

    interface Presenter : MvpPresenter<View> {
        fun onPhoneInputChanged(data: PhoneInputData)
        fun onCountrySelected(countryInfo: CountryInfo)
        fun saveState(): Parcelable
        /**
         * Takes a nullable value, so callers may pass nothing when no state was saved.
         */
        fun restoreState(parcelable: Parcelable?)
        fun onUiMessage(click: ClickData)
    }

    /**
     * All fields are var, so one instance can be updated in place and then parceled whole by
     * saveState.
     */
    @Parcelize
    class DomainState(
        var cashbackState: CashbackState?,
        var experienceEnrollment: ExperienceEnrollment?,
        var phoneState: PhoneState,
        var emailState: EmailState,
        var sendingFlowState: SendingFlowState
    ) : Parcelable

    sealed interface PhoneState : Parcelable {
        @Parcelize
        object Empty : PhoneState

        @Parcelize
        data class Preset(val phone: String) : PhoneState

        @Parcelize
        data class CountrySelected(val countryInfo: CountryInfo) : PhoneState
    }

    sealed interface EmailState : Parcelable {
        @Parcelize
        object Empty : EmailState

        @Parcelize
        data class Valid(val email: String) : EmailState
    }

    sealed interface SendingFlowState : Parcelable {
        @Parcelize
        object Confirmation : SendingFlowState

        @Parcelize
        data class Sent(val phoneInputData: PhoneInputData) : SendingFlowState

        @Parcelize
        object Error : SendingFlowState
    }
}
