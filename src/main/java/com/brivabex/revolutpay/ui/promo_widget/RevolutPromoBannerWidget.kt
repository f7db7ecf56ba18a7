/*
 * Promo banner view that plays the passive side of a presenter contract. The presenter pushes
 * PromoState values into render and phone validity into setPhoneInputState. The view sends phone
 * edits, clause clicks and picker country choices back to it. Attaching registers the presenter
 * and a picker observer, and detaching clears both. Saved state packs the superclass state and the
 * presenter state into one Bundle.
 */
package com.brivabex.revolutpay.ui.promo_widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.params.PromoBannerUiParams
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.PickerResultHolder
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.internal.ConfirmationBannerComponentsState
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoState
import com.brivabex.revolutpay.ui.promo_widget.internal.SuccessBannerComponentsState
import com.brivabex.revolutpay.ui_kit.params.PhoneInputState
import com.brivabex.revolutpay.ui_kit.widget.PhoneInputWidget
import com.brivabex.revolutpay.ui_kit.widget.RevPayTextView
import com.brivabex.revolutpay.ui_kit.widget.large_action_button.LargeActionButton
import com.brivabex.revolutpay.utils.SystemUtils.getLocale

internal class RevolutPromoBannerWidget protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), PromoWidgetContract.View {

    private lateinit var phoneInputWidget: PhoneInputWidget
    private lateinit var confirmationGroup: Group
    private lateinit var successGroup: Group
    private lateinit var titleTextView: RevPayTextView
    private lateinit var successTitleTextView: RevPayTextView
    private lateinit var descriptionTextView: RevPayTextView
    private lateinit var downloadRevolutTextView: RevPayTextView
    private lateinit var errorTextView: RevPayTextView
    private lateinit var footerTextView: RevPayTextView
    private lateinit var inviteButton: LargeActionButton

    /**
     * Assigned only by the internal constructor. Building through the protected constructor leaves
     * it unset, so any callback that reads it would throw UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PromoWidgetContract.Presenter

    /**
     * Delegating to the primary constructor means init inflates and binds every child before
     * presenter and uiParams are assigned.
     */
    internal constructor(
        context: Context,
        presenter: PromoWidgetContract.Presenter,
        uiParams: PromoBannerUiParams
    ) : this(context) {
        this.presenter = presenter
        this.uiParams = uiParams
    }

    private var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerRadius = 0f

    private lateinit var uiParams: PromoBannerUiParams

    /**
     * Property initializers and init run in declaration order, so borderPaint and cornerRadius
     * already exist here, but presenter and uiParams do not.
     */
    init {
        inflate(context, R.layout.revpay_ui_widget_promo_banner, this@RevolutPromoBannerWidget)

        // Each id must exist in the inflated layout, or the !! throws during construction.
        descriptionTextView = findViewById(R.id.descriptionTextView)!!
        footerTextView = findViewById(R.id.footerTextView)!!
        titleTextView = findViewById(R.id.titleTextView)!!
        successTitleTextView = findViewById(R.id.successTitleTextView)!!
        errorTextView = findViewById(R.id.errorTextView)!!
        confirmationGroup = findViewById(R.id.promoConfirmationGroup)!!
        successGroup = findViewById(R.id.promoSuccessGroup)!!
        downloadRevolutTextView = findViewById(R.id.downloadRevolutTextView)!!
        inviteButton = findViewById(R.id.inviteButton)!!
        phoneInputWidget = findViewById(R.id.phoneInputWidget)!!
        phoneInputWidget.updateCountry("", "")
        // The lambda reads presenter only when it fires, not when it is registered.
        phoneInputWidget.setPhoneNumberListener { phoneNumber ->
            presenter.onPhoneInputChanged(phoneNumber)
        }
    }

    private fun setPhoneCodeAndNumber(phoneCode: String, phoneNumber: String) {
        phoneInputWidget.updateCountry("+$phoneCode", phoneNumber)
    }

    /**
     * Re-enables input and clears the button spinner, then resends the current number so the
     * presenter checks it again and answers through setPhoneInputState.
     */
    override fun showPhoneInput() {
        errorTextView.isEnabled = true
        inviteButton.setLoadingState(LargeActionButton.LoadingState.NOT_LOADING)
        errorTextView.visibility = View.VISIBLE
        phoneInputWidget.isEnabled = true
        presenter.onPhoneInputChanged(phoneInputWidget.getPhoneInputData())
    }

    /**
     * A null state or any unmatched type hides the whole banner. The confirmation branch leaves
     * group visibility untouched. The success branch hides every input-related view.
     */
    override fun render(state: PromoState?) {
        when (state) {
            is ConfirmationBannerComponentsState -> {
                this.visibility = View.VISIBLE

                titleTextView.setClause(state.titleClause)
                // Clickable zones inside these clauses go to presenter::onUiMessage, while the
                // title has no click handler.
                descriptionTextView.setClause(state.descriptionClause, presenter::onUiMessage)
                footerTextView.setClause(state.footerClause, presenter::onUiMessage)
            }

            is SuccessBannerComponentsState -> {
                this.visibility = View.VISIBLE

                errorTextView.visibility = View.GONE
                inviteButton.isEnabled = false
                confirmationGroup.visibility = View.GONE
                phoneInputWidget.visibility = View.GONE
                successGroup.visibility = View.VISIBLE
                successTitleTextView.setClause(state.titleClause)
                // The footer view is reused for the success info clause, with no click handler.
                footerTextView.setClause(state.infoClause)
                downloadRevolutTextView.setClause(
                    clause = state.downloadRevolutClause,
                    clickZone = presenter::onUiMessage
                )
            }

            else -> {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * The invite button stays disabled until the presenter revalidates the number under the new
     * dialing code.
     */
    override fun showCountry(countryInfo: CountryInfo) {
        phoneInputWidget.visibility = View.VISIBLE
        phoneInputWidget.updateCountry(
            phoneCountryCode = "+${countryInfo.dialingCode}",
            countryCode = countryInfo.code
        )
        inviteButton.isEnabled = false
        presenter.onPhoneInputChanged(phoneInputWidget.getPhoneInputData())
    }

    /**
     * The border is drawn after the children so it sits on top of them. It uses the canvas clip
     * bounds as its rectangle, and a cornerRadius of 0 gives square corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (borderPaint.strokeWidth > 0) {
            canvas.drawRoundRect(
                canvas.clipBounds.left.toFloat(),
                canvas.clipBounds.top.toFloat(),
                canvas.clipBounds.right.toFloat(),
                canvas.clipBounds.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                borderPaint
            )
        }
    }

    /**
     * Language part of the context locale only, for example "en".
     */
    fun getLanguage(): String {
        return context.getLocale().language
    }

    /**
     * Reading this before the internal constructor has assigned uiParams throws.
     */
    override val linkColor: Int
        get() = uiParams.colorAccent

    /**
     * Full Locale.toString form, for example "en_GB".
     */
    fun getLocale(): String {
        return context.getLocale().toString()
    }

    override val localeCountryCode: CountryCode?
        get() = runCatching { CountryCode.valueOf(context.getLocale().country) }.getOrNull()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this@RevolutPromoBannerWidget)
        // Picker results that arrive while the view is attached update both the presenter and the
        // phone input.
        PickerResultHolder.setObserver { pickerResult ->
            presenter.onCountrySelected(pickerResult.countryInfo)
            setPhoneCodeAndNumber(pickerResult.countryInfo.dialingCode, pickerResult.countryInfo.code)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer is cleared before dispose, so no picker result reaches a disposed
        // presenter.
        PickerResultHolder.clearObserver()
        presenter.dispose()
    }

    /**
     * Only a Bundle shaped like the one from onSaveInstanceState is unpacked. The keys must match
     * there, and the presenter is restored before the superclass. Any other Parcelable goes to
     * super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        @Suppress("ComplexCondition")
        if (state != null &&
            state is Bundle
        ) {
            presenter.restoreState(state.getParcelable("banner_state"))
            super.onRestoreInstanceState(state.getParcelable("super_state"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state rather than replacing it, so both can be recovered on restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super_state", super.onSaveInstanceState())
        bundle.putParcelable("banner_state", presenter.saveState())
        return bundle
    }

    override fun setPhoneInputState(phoneInputState: PhoneInputState) {
        // The button is enabled only for VALID. Every other PhoneInputState disables it.
        inviteButton.isEnabled = (phoneInputState == PhoneInputState.VALID)
        phoneInputWidget.setPhoneInputState(phoneInputState)
    }

    /**
     * Hides the input and enables the invite button without waiting for a validity update.
     */
    override fun setPhoneNumberEntered(phone: String) {
        phoneInputWidget.setPhoneText(phone)
        phoneInputWidget.visibility = View.GONE
        inviteButton.isEnabled = true
    }

    companion object
}
