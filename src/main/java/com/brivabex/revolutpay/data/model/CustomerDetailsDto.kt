/*
 * Gson-serialized payload pairing a required phone with an optional email, full name and locale,
 * plus nested transaction details, each written under its annotated JSON key.
 */
package com.brivabex.revolutpay.data.model

import com.google.gson.annotations.SerializedName

internal data class CustomerDetailsDto(
    @SerializedName(value = "phone") private val phone: String,
    @SerializedName(value = "email") private val email: String?,
    @SerializedName(value = "full_name") private val fullName: String?,
    @SerializedName(value = "locale") private val locale: String?,
    @SerializedName(value = "transaction") private val transactionDetails: TransactionDetailsDto
)
