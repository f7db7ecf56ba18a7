/*
 * Parcelable cashback step that carries a minimum Money amount for a transaction.
 */
package com.brivabex.revolutpay.api

import kotlinx.parcelize.Parcelize

@Parcelize
data class StepTransaction(
    val minAmount: Money
) : CashbackStep
