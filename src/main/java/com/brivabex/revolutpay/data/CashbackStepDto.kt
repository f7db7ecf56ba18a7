/*
 * Gson shape of one cashback step; the threshold may be absent.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class CashbackStepDto(
    @SerializedName("type") val type: String,
    @SerializedName("min_transaction_threshold") val minTransaction: MoneyDto?
)
