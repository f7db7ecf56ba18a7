/*
 * Identifies a transaction by id and currency; amount may be null.
 */
package com.brivabex.revolutpay.domain

import com.brivabex.revolutpay.api.Currency

internal data class TransactionDetails(
    val id: String,
    val currency: Currency,
    val amount: Long?
)
