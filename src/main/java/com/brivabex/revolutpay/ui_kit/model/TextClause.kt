/*
 * Literal text clause, styled with DefaultStyle unless another target is given.
 */
package com.brivabex.revolutpay.ui_kit.model

internal data class TextClause(
    val text: String,
    val style: ClauseTarget = DefaultStyle
) : UiModel
