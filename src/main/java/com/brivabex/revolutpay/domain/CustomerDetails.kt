/*
 * Customer data for a payment: phone is required, the other contact fields are optional, and the
 * transaction is attached.
 */
package com.brivabex.revolutpay.domain

internal data class CustomerDetails(
    val phone: String,
    val email: String?,
    val fullName: String?,
    val locale: String?,
    val transactionDetails: TransactionDetails
)
