/*
 * Holds the five text clauses of the promo banner, each built from a localised string resource and
 * an argument list. The description that is shown is picked by PromoStateFactory from the email
 * and phone state. Each subclass fills the same five slots with its own resources and argument
 * order. A subclass is chosen by PromoClausesFactory from the experience enrollment.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.UiModel

/**
 * Exactly one of the four description clauses is displayed. It depends on whether the email is
 * linked and whether a confirmation phone is present.
 */
internal sealed class PromoClauses(
    val titleClause: UiModel,
    val descriptionClause: UiModel,
    val linkedDescriptionClause: UiModel,
    val phoneDescriptionClause: UiModel,
    val combinedDescriptionClause: UiModel
) {

    /**
     * Only the title uses the reward text. All four descriptions take only the link clause as
     * their argument.
     */
    class RewardLinkClauses(rewardString: String, link: UiModel) : PromoClauses(
        TextLocalisedClause(R.string.ru_promo_title_variant_a, listOf(rewardString)),
        TextLocalisedClause(R.string.ru_promo_not_linked_linked_version_desc_variant_a, listOf(link)),
        TextLocalisedClause(R.string.ru_promo_linked_linked_version_desc_variant_a, listOf(link)),
        TextLocalisedClause(R.string.ru_promo_no_confirmation_phone_entered_desc_variant_a, listOf(link)),
        TextLocalisedClause(R.string.ru_promo_confirmation_phone_entered_desc_variant_a, listOf(link))
    )

    /**
     * The reward text comes before the link in the two email descriptions. In the two phone
     * descriptions it comes after linkPhoneEntered, so each resource must expect its arguments in
     * that order.
     */
    class RewardPhoneClauses(rewardString: String, link: UiModel, linkPhoneEntered: UiModel) : PromoClauses(
        TextLocalisedClause(R.string.ru_promo_title_variant_b, listOf(rewardString)),
        TextLocalisedClause(R.string.ru_promo_not_linked_linked_version_desc, listOf(rewardString, link)),
        TextLocalisedClause(R.string.ru_promo_linked_linked_version_desc_variant_b, listOf(rewardString, link)),
        TextLocalisedClause(R.string.ru_promo_no_confirmation_phone_entered_desc, listOf(linkPhoneEntered, rewardString)),
        TextLocalisedClause(R.string.ru_promo_confirmation_phone_entered_desc, listOf(linkPhoneEntered, rewardString))
    )

    /**
     * The title takes no arguments. Every description takes the single link clause, and for this
     * variant that clause already carries the reward text.
     */
    class LinkedPromoClauses(link: UiModel) : PromoClauses(
        titleClause = TextLocalisedClause(R.string.ru_promo_title),
        descriptionClause = TextLocalisedClause(R.string.ru_promo_not_linked_linked_version_desc_no_component_variant, listOf(link)),
        linkedDescriptionClause = TextLocalisedClause(R.string.ru_promo_linked_linked_version_desc_no_component_variant, listOf(link)),
        phoneDescriptionClause = TextLocalisedClause(R.string.ru_promo_no_confirmation_phone_entered_desc_no_component_variant, listOf(link)),
        combinedDescriptionClause = TextLocalisedClause(R.string.ru_promo_confirmation_phone_entered_desc_no_component_variant, listOf(link))
    )
}
