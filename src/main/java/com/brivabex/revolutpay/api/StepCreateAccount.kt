/*
 * Parcelable singleton cashback step with no data, unlike StepTransaction.
 */
package com.brivabex.revolutpay.api

import kotlinx.parcelize.Parcelize

@Parcelize
object StepCreateAccount : CashbackStep
