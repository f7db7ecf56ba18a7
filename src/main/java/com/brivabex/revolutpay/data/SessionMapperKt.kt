/*
 * Wraps the token in a PaymentSession, substituting empty text when it is null.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.domain.PaymentSession

internal fun SessionDto.toDomainSession() = PaymentSession(token ?: "")
