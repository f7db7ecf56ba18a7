/*
 * Gson wrapper holding an order's state as raw text.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class OrderStateDto(
    @SerializedName("state") val state: String
)
