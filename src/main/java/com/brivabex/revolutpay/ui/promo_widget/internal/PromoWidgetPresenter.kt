package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.SendingFlowState
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData

internal class PromoWidgetPresenter {

    class PhoneSubmitAction(
        private val presenter: PromoWidgetPresenter,
        private val phoneInputData: PhoneInputData
    ) : () -> Unit {
        override fun invoke() {
            // The flow is marked Sent with the submitted number before the email step is rendered
            // from the same phoneInputData.
            presenter.domainState.f(SendingFlowState.Sent(phoneInputData))
            presenter.renderEmailFromPhoneInput(phoneInputData)
        }
    }

    class SendErrorAction(private val presenter: PromoWidgetPresenter) : (Throwable) -> Unit {
        /**
         * The error is not inspected. Any failure sets Error, restores the cashback banner and
         * shows the phone input again, but only if a view is attached.
         */
        override fun invoke(error: Throwable) {
            presenter.domainState.f(SendingFlowState.Error)
            presenter.renderCashbackFromPresenter()
            presenter.view?.showPhoneInput()
        }
    }
}
