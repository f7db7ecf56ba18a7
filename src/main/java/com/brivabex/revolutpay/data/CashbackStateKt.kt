/*
 * Builds the API CashbackState from a response, dropping steps that map to null.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.CashbackState

internal fun CashbackResponse.toCashbackState(): CashbackState =
    CashbackState(
        cashback = cashback.toMoney(),
        steps = steps.mapNotNull { it.toCashbackStep() }
    )
