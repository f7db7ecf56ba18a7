/*
 * Clause built from a string resource and its format arguments, with DefaultStyle unless
 * overridden.
 */
package com.brivabex.revolutpay.ui_kit.model

import androidx.annotation.StringRes

internal data class TextLocalisedClause(
    @StringRes val stringId: Int,
    val args: List<Any> = emptyList(),
    val style: ClauseTarget = DefaultStyle
) : UiModel
