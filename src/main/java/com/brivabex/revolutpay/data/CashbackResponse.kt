package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

/**
 * Reply of the cashback-offer endpoint: the cashback amount and the steps that earn it.
 */
internal data class CashbackResponse(
    @SerializedName("cashback") val cashback: MoneyDto,
    @SerializedName("steps") val steps: List<CashbackStepDto>
)
