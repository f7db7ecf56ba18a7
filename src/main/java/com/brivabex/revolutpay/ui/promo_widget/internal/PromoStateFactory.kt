/*
 * Builds the view states for the promo widget's two screens. createPromoState makes the
 * confirmation banner: PromoClausesFactory supplies the clauses, then one description is chosen
 * from the email and phone state and a fixed footer is added. createEmailStepState makes the
 * banner shown after a phone number has been sent. Every clickable clause is styled with a Click
 * whose id is matched by PromoWidgetPresenter.onUiMessage.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.EmailState
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract.PhoneState
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData

internal class PromoStateFactory {

    private val clausesFactory = PromoClausesFactory()

    fun createPromoState(
        emailState: EmailState,
        phoneState: PhoneState,
        rewards: Int?,
        enrollment: ExperienceEnrollment?,
        rewardString: String
    ): PromoState {
        // Only Valid counts as linked, and only Preset counts as a phone being present. For the
        // phone, CountrySelected and Empty both count as absent.
        val isEmailLinked = emailState is EmailState.Valid
        val isConfirmationPhonePresent = phoneState is PhoneState.Preset
        val promoClauses =
            clausesFactory.createPromoClauses(enrollment, rewardString, Click("learn_more", false, rewards))
        val titleClause = promoClauses.titleClause
        // Worked example: a Preset phone with a Valid email gives combined. A Preset phone with an
        // Empty email gives phone. A CountrySelected phone with a Valid email gives linked. A
        // CountrySelected phone with an Empty email gives descriptionClause. The combined case has
        // to be tested first, or it would be caught by one of the single-flag branches.
        val descriptionClause = when {
            isConfirmationPhonePresent && isEmailLinked -> promoClauses.combinedDescriptionClause
            isConfirmationPhonePresent -> promoClauses.phoneDescriptionClause
            isEmailLinked -> promoClauses.linkedDescriptionClause
            else -> promoClauses.descriptionClause
        }
        val termsClause = TextLocalisedClause(R.string.ru_promo_terms, style = Click("terms_and_conditions", false, rewards))
        val privacyPolicyClause = TextLocalisedClause(R.string.ru_promo_privacy_policy, style = Click("privacy_policy", false, rewards))
        // The terms and privacy clauses are passed in as format arguments, so each keeps its own
        // click style inside the footer text.
        val footerClause = TextLocalisedClause(
            R.string.ru_promo_footer,
            listOf(termsClause, privacyPolicyClause)
        )
        return ConfirmationBannerComponentsState(titleClause, descriptionClause, footerClause)
    }

    fun createEmailStepState(
        phoneInputData: PhoneInputData,
        emailState: EmailState,
        rewards: Int?
    ): PromoState {
        val titleClause = TextLocalisedClause(R.string.ru_promo_share_email_title)
        // This when has no else branch, so it compiles only while Empty and Valid cover every
        // EmailState.
        val infoClause: UiModel = when(emailState) {
            is EmailState.Empty -> {
                TextLocalisedClause(
                    R.string.ru_promo_share_email_base_info,
                    listOf(phoneInputData.displayNumber)
                )
            }
            is EmailState.Valid -> {
                TextLocalisedClause(
                    R.string.ru_promo_share_email_info_email,
                    listOf(phoneInputData.displayNumber, emailState.email)
                )
            }
        }
        // The id download_revolut is the one onUiMessage answers by opening a browser.
        val infoLink = TextLocalisedClause(
            R.string.ru_promo_download_rev_tip_v,
            style = Click("download_revolut", false, rewards)
        )
        return SuccessBannerComponentsState(titleClause, infoClause, infoLink)
    }
}
