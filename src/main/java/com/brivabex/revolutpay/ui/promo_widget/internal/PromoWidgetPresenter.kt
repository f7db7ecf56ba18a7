/*
 * Presenter for the promo widget. It keeps all screen data in a parcelable DomainState and renders
 * either the cashback banner or the email step. onAttach reads the customer's email and phone from
 * the banner params, then starts the fetches for whichever of enrollment and cashback are still
 * missing. Those two fetches can finish in either order. Each result is stored in domainState and
 * triggers a re-render, and rendering waits until the cashback is known. Click ids from the
 * rendered clauses come back through onUiMessage, which sends them to browser or activity
 * navigation. PhoneSubmitAction and SendErrorAction change the sending flow state.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import android.os.Parcelable
import com.brivabex.revolutpay.api.StepCreateAccount
import com.brivabex.revolutpay.api.StepTransaction
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.data.repository.RevolutPayRepository
import com.brivabex.revolutpay.domain.CountryInteractor
import com.brivabex.revolutpay.ui.learn_more_activity.LearnMoreActivity
import com.brivabex.revolutpay.ui.navigator.CommandNavigator
import com.brivabex.revolutpay.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.DomainState
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.EmailState
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.PhoneState
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.Presenter
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.SendingFlowState
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.View
import com.brivabex.revolutpay.ui.textwatcher.EmailInputWatcher
import com.brivabex.revolutpay.ui.textwatcher.PhoneNumberValidator
import com.brivabex.revolutpay.ui.utils.UriParser
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.params.PhoneInputState
import com.brivabex.revolutpay.ui_kit.utils.ClickData
import com.brivabex.revolutpay.utils.MoneyFormatter

internal class PromoWidgetPresenter : BasePresenter<View>(), Presenter {

    companion object {

        /**
         * These ids must match the Click ids that PromoStateFactory puts on the clauses, or a
         * click is ignored.
         */
        private const val OFFER_LEARN_MORE_CLICK_ID = "learn_more"
        private const val OFFER_DOWNLOAD_REVOLUT_CLICK_ID = "download_revolut"
        private const val OFFER_TERMS_AND_CONDITIONS_CLICK_ID = "terms_and_conditions"
        private const val OFFER_PRIVACY_POLICY_CLICK_ID = "privacy_policy"

        private const val PRIVACY_POLICY_URL = "https://www.company.example/legal/checkout-privacy/"
        private const val TERMS_AND_CONDITION_URL = "https://www.company.example/legal/checkout/"
        private const val DOWNLOAD_REVOLUT_CLICK_URL = "https://company.example/get"
    }

    /**
     * Every lateinit field must be assigned before onAttach, because reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: CommandNavigator
    private lateinit var urlBuilder: UriParser
    private lateinit var formatter: MoneyFormatter
    private lateinit var bannerParams: PromoBannerParams
    private lateinit var phoneInputWatcher: PhoneNumberValidator
    private lateinit var emailInputWatcher: EmailInputWatcher
    private lateinit var subscriptionRepository: RevolutPayRepository
    private lateinit var countryPickerMapper: CountryInteractor
    private lateinit var viewModelMapper: PromoStateFactory
    private lateinit var domainState: DomainState

    private fun renderEmailState(phoneInputData: PhoneInputData) {
        // If no view is attached, nothing is built, and the email step is not rendered.
        view ?.let {
            val email = domainState.emailState
            val promoState = viewModelMapper.createEmailStepState(
                phoneInputData,
                email,
                it.linkColor
            )
            it.render(promoState)
        }
    }

    private fun subscribeExperienceEnrollment() {
        // On success the enrollment is stored and the banner is re-rendered. If the cashback has
        // not arrived yet, that render returns early. On failure the enrollment stays null, which
        // later selects LinkedPromoClauses.
        subscriptionRepository.fetchExperienceEnrollment(
            bannerParams.getTransactionId(),
            {
                domainState.experienceEnrollment = it
                renderCashbackState()
            },
            { }
        )
    }

    private fun subscribeCashbackState() {
        // When the cashback fails, render(state = null) is called and the sending flow is not
        // consulted.
        subscriptionRepository.fetchCashbackState(
            bannerParams.getCurrency(),
            {
                domainState.cashbackState = it
                handleSendingFlowState()
            },
            { view?.render(state = null) }
        )
    }

    private fun handleSendingFlowState() {
        // When the flow is Sent, the email step is shown instead of the banner. Error and
        // Confirmation first set up the phone field and then render the banner. Error also reveals
        // the phone input. Any other state renders nothing on this path.
        when (val state = domainState.sendingFlowState) {
            is SendingFlowState.Sent -> renderEmailState(state.phoneInputData)
            is SendingFlowState.Error -> {
                updatePhoneState()
                view?.showPhoneInput()
                renderCashbackState()
            }
            is SendingFlowState.Confirmation -> {
                updatePhoneState()
                renderCashbackState()
            }
            else -> { }
        }

    }

    private fun loadEmailState() {
        val email = bannerParams.getCustomer()?.getEmail()

        // The customer email is checked again on every attach. A restored emailState is
        // overwritten.
        domainState.emailState = if (emailInputWatcher.isValidEmail(email)) {
            EmailState.Valid(email!!)
        } else {
            EmailState.Empty
        }
    }

    /**
     * PhoneState.Empty is resolved to a country in this step. It uses the customer's country code,
     * or the view's locale code when that is missing. The result is stored, so the next call goes
     * through the CountrySelected branch.
     */
    private fun updatePhoneState() {
        when(val state = domainState.phoneState) {
            is PhoneState.CountrySelected -> {
                view?.showCountry(state.countryInfo)
            }
            is PhoneState.Preset -> {
                view?.setPhoneNumberEntered(
                    phoneStartPart = state.phone
                )
            }
            is PhoneState.Empty -> {
                view?.let {
                    val code = bannerParams.getCustomer()?.getCountryCode() ?: it.localeCountryCode
                    val country = countryPickerMapper.getCountryInfo(code)
                    domainState.phoneState = PhoneState.CountrySelected(country)
                    view?.showCountry(country)
                }
            }
        }
    }

    private fun loadPhonePreset() {
        // A missing customer phone becomes an empty string before validation. Only a valid phone
        // replaces phoneState; otherwise the current or restored state is kept.
        val phone = bannerParams.getCustomer()?.phone ?: ""
        if (phoneInputWatcher.isValidPhone(phone)) {
            domainState.phoneState = PhoneState.Preset(phone)
        }
    }

    private fun renderCashbackState() {
        // No banner is drawn until a cashback state exists. While the flow is Sent, the banner is
        // skipped, so a late enrollment response cannot replace the email step.
        val cashbackState = domainState.cashbackState ?: return
        if (domainState.sendingFlowState !is SendingFlowState.Sent) {
            view?.let {
                val email = domainState.emailState
                val phone = domainState.phoneState
                val promoState = viewModelMapper.createPromoState(
                    email,
                    phone,
                    it.linkColor,
                    domainState.experienceEnrollment,
                    formatter.formatMoney(cashbackState.cashback)
                )

                it.render(promoState)
            }
        }
    }

    override fun onPhoneInputChanged(phoneInputData: PhoneInputData) {
        // An empty country code gives EMPTY before the number is checked at all. Otherwise the
        // formatted number decides between VALID and INVALID.
        val inputState = when {
            phoneInputData.countryCode.isEmpty() -> PhoneInputState.EMPTY
            phoneInputWatcher.isValidPhone(phoneInputData.formattedNumber) -> PhoneInputState.VALID
            else -> PhoneInputState.INVALID
        }

        view?.setPhoneInputState(inputState)
    }

    override fun onCountrySelected(countryPickerInfo: CountryInfo) {
        // A preset phone from the customer data takes priority over a manual country pick. The
        // pick is only stored and is not rendered here.
        if (domainState.phoneState !is PhoneState.Preset) {
            domainState.phoneState = PhoneState.CountrySelected(
                countryInfo = countryPickerInfo
            )
        }
    }

    override fun restoreState(parcelable: Parcelable?) {
        // Any other parcelable, including null, leaves domainState unchanged.
        if (parcelable is DomainState) {
            domainState = parcelable
        }
    }

    override fun onUiMessage(data: ClickData) {
        when (data.id) {
            OFFER_DOWNLOAD_REVOLUT_CLICK_ID -> {
                val uri = urlBuilder.parse(DOWNLOAD_REVOLUT_CLICK_URL)
                navigator.navigate(
                    BrowserCommand(uri)
                )
            }
            OFFER_TERMS_AND_CONDITIONS_CLICK_ID -> {
                val uri = urlBuilder.parse(TERMS_AND_CONDITION_URL)
                navigator.navigate(
                    BrowserCommand(uri)
                )
            }
            OFFER_PRIVACY_POLICY_CLICK_ID -> {
                val uri = urlBuilder.parse(PRIVACY_POLICY_URL)
                navigator.navigate(
                    BrowserCommand(uri)
                )
            }
            OFFER_LEARN_MORE_CLICK_ID -> {
                // Learn more does nothing until the cashback state has loaded, because
                // createLearnMoreParams returns null before then.
                createLearnMoreParams()?.let {
                    navigator.navigate(
                        ActivityNavigateCommand(
                            destination = ExplicitActivityDestination(
                                LearnMoreActivity::class.java
                            ),
                            configName = "cashbackData",
                            config = it
                        )
                    )
                }
            }
        }
    }

    override fun onAttach() {
        loadEmailState()
        loadPhonePreset()

        if (domainState.experienceEnrollment == null) {
            subscribeExperienceEnrollment()
        }

        // If the cashback was restored, no fetch is needed and the sending flow is rendered
        // immediately. Without the restored cashback, rendering waits for the fetch callback.
        if (domainState.cashbackState == null) {
            subscribeCashbackState()
        } else { handleSendingFlowState() }
    }

    override fun onDetach() {
        subscriptionRepository.cancelRequests()
    }

    /**
     * Example: cashback steps [StepCreateAccount, StepTransaction with minAmount m] give
     * (formatted cashback, formatted m, true). With no StepTransaction, the second value is null.
     */
    fun createLearnMoreParams(): LearnMoreActivity.CashbackData? {
        val cashbackState = domainState.cashbackState ?: return null
        val transaction =
            cashbackState.steps.filterIsInstance<StepTransaction>().firstOrNull()?.minAmount
        return LearnMoreActivity.CashbackData(
            formatter.formatMoney(cashbackState.cashback),
            transaction?.let { formatter.formatMoney(it) },
            cashbackState.steps.any { it is StepCreateAccount }
        )
    }

    /**
     * The live domainState object itself is returned, so whatever the caller saves reflects every
     * later mutation.
     */
    override fun saveState(): Parcelable = domainState

    /**
     * Runs after a phone number has been submitted. The flow is set to Sent before the email step
     * is rendered, so later renderCashbackState calls are skipped.
     */
    class PhoneSubmitAction(
        private val presenter: PromoWidgetPresenter,
        private val phoneInputData: PhoneInputData
    ) : () -> Unit {
        override fun invoke() {
            presenter.domainState.sendingFlowState = SendingFlowState.Sent(phoneInputData)
            presenter.renderEmailState(phoneInputData)
        }
    }

    /**
     * Error is stored first so that renderCashbackState, which skips only Sent, draws the banner
     * again before the phone input is shown.
     */
    class SendErrorAction(private val presenter: PromoWidgetPresenter) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            presenter.domainState.sendingFlowState = SendingFlowState.Error
            presenter.renderCashbackState()
            presenter.view?.showPhoneInput()
        }
    }
}
