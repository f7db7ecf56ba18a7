/*
 * Fetches order data through the RevolutPayService API. fetchOrderState runs a synchronous call
 * and turns non-2xx replies, null bodies and unknown states into UnknownPaymentStateException.
 * fetchOrderStateAsync enqueues a session request whose body SessionDtoMapper converts inside
 * MappingCallback. Each call builds a fresh service from RevolutPayServiceFactory.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.UnknownPaymentStateException
import com.brivabex.revolutpay.api.exceptions.SessionException
import com.brivabex.revolutpay.domain.PaymentSession
import com.brivabex.revolutpay.factory.RevolutPayServiceFactory
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig

internal object OrderStateRepository : OrderStateSource {

    // Blocking request; must not be called on the main thread.
    @Throws(UnknownPaymentStateException::class)
    override fun fetchOrderState(orderToken: String): OrderState {
        val response = RevolutPayServiceFactory.createService()
            .getOrderState(orderToken)
            .execute()
        if (response.isSuccessful) {
            // A null body and an unrecognised state string both end here as
            // UnknownPaymentStateException.
            return response.body()?.toOrderState()
                ?: throw UnknownPaymentStateException()
        } else {
            throw UnknownPaymentStateException()
        }
    }

    fun fetchOrderStateAsync(
        orderToken: String,
        onSuccess: (PaymentSession) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The merchant public key is sent as a bearer token in the Authorization header.
        val bearerToken = "Bearer " + RevolutPayConfig.merchantPublicKey
        RevolutPayServiceFactory.createService()
            .createSession(bearerToken, orderToken)
            .enqueue(
                MappingCallback(
                    mapper = SessionDtoMapper,
                    onSuccess = onSuccess,
                    onError = onError
                )
            )
    }

    private object SessionDtoMapper : Mapper<SessionDto, PaymentSession> {

        override fun invoke(dto: SessionDto?): PaymentSession {
            // The exception thrown here is caught by MappingCallback and delivered through
            // onError.
            return dto?.toDomainSession() ?: throw SessionException()
        }
    }
}
