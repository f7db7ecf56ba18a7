/*
 * Turns an experience enrollment into the matching PromoClauses variant and builds the link clause
 * or clauses that the variant embeds. Each link clause is given the caller's linkStyle.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.ui_kit.model.ClauseTarget
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause

internal class PromoClausesFactory {

    /**
     * The when is an expression, so adding a new ExperienceEnrollment value stops this from
     * compiling until that value gets a branch.
     */
    fun createPromoClauses(
        enrollment: ExperienceEnrollment?,
        rewardString: String,
        linkStyle: ClauseTarget
    ): PromoClauses {
        return when (enrollment) {
            // An enrollment that is unknown, for example because the fetch failed or has not
            // finished yet, is handled the same as not enrolled.
            null,
            ExperienceEnrollment.NOT_ENROLLED -> {
                // The link here is a resource that formats rewardString, which is why
                // LinkedPromoClauses needs no separate reward argument.
                PromoClauses.LinkedPromoClauses(
                    link = TextLocalisedClause(
                        R.string.ru_promo_confirmation_linked_version_desc_variant_a,
                        args = listOf(rewardString),
                        style = linkStyle
                    )
                )
            }
            ExperienceEnrollment.VERSION_A -> {
                PromoClauses.RewardLinkClauses(rewardString, TextLocalisedClause(
                    R.string.ru_promo_link,
                    style = linkStyle
                ))
            }
            // Version B gets two link clauses: a plain one for the email descriptions and one that
            // carries the reward for the phone descriptions.
            ExperienceEnrollment.VERSION_B -> {
                PromoClauses.RewardPhoneClauses(rewardString, TextLocalisedClause(
                    R.string.ru_promo_link,
                    style = linkStyle
                ), TextLocalisedClause(
                    R.string.ru_promo_confirmation_linked_version_desc_variant_a,
                    args = listOf(rewardString),
                    style = linkStyle
                ))
            }
        }
    }
}
