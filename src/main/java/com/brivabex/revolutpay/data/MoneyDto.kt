/*
 * Gson money amount with its currency code as a string.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class MoneyDto(
    @SerializedName("amount") val amount: Long,
    @SerializedName("currency") val currency: String
)
