/*
 * Groups the three clauses shown by the confirmation banner: title, description and footer.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.ui_kit.model.UiModel

internal data class ConfirmationBannerComponentsState(
    val titleClause: UiModel,
    val descriptionClause: UiModel,
    val footerClause: UiModel
) : PromoState()
