/*
 * Gson-serialized transaction block with a required id and currency and an optional amount, nested
 * under the customer details' "transaction" key.
 */
package com.brivabex.revolutpay.data.model

import com.google.gson.annotations.SerializedName

internal data class TransactionDetailsDto(
    @SerializedName(value = "id") private val id: String,
    @SerializedName(value = "currency") private val currency: String,
    @SerializedName(value = "amount") private val amount: Long?
)
