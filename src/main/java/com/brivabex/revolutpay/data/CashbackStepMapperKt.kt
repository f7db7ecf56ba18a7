/*
 * Maps a step DTO to a CashbackStep by its type.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.CashbackStep
import com.brivabex.revolutpay.api.StepCreateAccount
import com.brivabex.revolutpay.api.StepTransaction

/**
 * Unknown types and transaction steps lacking a threshold yield null.
 */
internal fun CashbackStepDto.toCashbackStep(): CashbackStep? = when (type) {
    "become_retail_user" -> StepCreateAccount
    "transaction" -> minTransaction?.let { StepTransaction(it.toMoney()) }
    else -> null
}
