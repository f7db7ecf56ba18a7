/*
 * Carries the three UI models of a promo success banner as one PromoState variant, compared by
 * value across all three models.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.ui_kit.model.UiModel

internal class SuccessBannerComponentsState(
    val titleClause: UiModel,
    val infoClause: UiModel,
    val downloadRevolutClause: UiModel
) : PromoState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another SuccessBannerComponentsState can pass this check;
        // anything else, including null, is unequal.
        if (other !is SuccessBannerComponentsState) return false

        if (titleClause != other.titleClause) return false
        if (infoClause != other.infoClause) return false
        if (downloadRevolutClause != other.downloadRevolutClause) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields equals compares, each step multiplying by 31, so equal
        // states always hash alike.
        var result = titleClause.hashCode()
        result = 31 * result + infoClause.hashCode()
        result = 31 * result + downloadRevolutClause.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessBannerComponentsState(titleClause=$titleClause, " +
                "infoClause=$infoClause, downloadRevolutClause=$downloadRevolutClause)"
    }
}
