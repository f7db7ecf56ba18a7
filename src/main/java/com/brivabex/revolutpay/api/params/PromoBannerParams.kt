package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.api.Currency

/**
 * @param transactionId A unique identifier for the transaction.
 * @param currency The currency associated with the transaction.
 * @param paymentAmount The amount for payment.
 * @param customer Represents the customer details associated with the promo banner cashback.
 */
data class PromoBannerParams(
    private var transactionId: String,
    private val currency: Currency,
    private val paymentAmount: Long? = null,
    private val customer: com.brivabex.revolutpay.api.params.Customer?
) {
    /**
     * paymentAmount has no getter, but as a constructor property it still counts in equals,
     * hashCode, copy and toString.
     */
    fun getCurrency(): Currency {
        return currency
    }

    fun getCustomer(): com.brivabex.revolutpay.api.params.Customer? {
        return customer
    }

    fun getTransactionId(): String {
        return transactionId
    }
}
