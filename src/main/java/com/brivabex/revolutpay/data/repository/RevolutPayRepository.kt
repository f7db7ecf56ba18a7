/*
 * Sends the cashback and experience-enrollment requests through the Retrofit service, queuing each
 * asynchronously and passing mapped results to the caller's success and error callbacks. Each
 * started call is stored so that cancelRequests can cancel it. Starting another request of the
 * same kind replaces the stored reference without cancelling the earlier call.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.api.CashbackState
import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.data.CashbackResponse
import com.brivabex.revolutpay.data.ExperienceEnrollmentRequestDto
import com.brivabex.revolutpay.data.ExperienceEnrollmentResponseDto
import com.brivabex.revolutpay.data.MappingCallback
import com.brivabex.revolutpay.data.RevolutPayService
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import retrofit2.Call

internal class RevolutPayRepository {

    private lateinit var service: RevolutPayService

    private var cashbackCall: Call<CashbackResponse>? = null
    private var enrollmentCall: Call<ExperienceEnrollmentResponseDto>? = null
    private var pendingCall: Call<*>? = null

    fun fetchCashbackState(currency: Currency, onSuccess: (CashbackState) -> Unit, onError: (Throwable) -> Unit) {
        cashbackCall = service.getCashbackOffer(
            merchantPublicKey = RevolutPayConfig.merchantPublicKey ?: "",
            currency = currency.toString()
        )?.apply {
            enqueue(
                MappingCallback(
                    mapper = CashbackResponseMapper,
                    onSuccess = { cashbackState: CashbackState? ->
                        if (cashbackState != null) {
                            onSuccess(cashbackState)
                        } else {
                            onError(IllegalStateException("Cashback state cannot be null"))
                        }
                    },
                    onError = onError
                )
            )
        }
    }

    fun fetchExperienceEnrollment(transactionId: String, onSuccess: (ExperienceEnrollment) -> Unit, onError: (Throwable) -> Unit) {
        enrollmentCall = service.enrollExperience(
            merchantPublicKey = RevolutPayConfig.merchantPublicKey ?: "",
            request = ExperienceEnrollmentRequestDto(
                experienceId = "055ad383-bc36-4aed-a3cf-7839dd870b87",
                participationKey = transactionId
            )
        )?.apply {
            // No null check is needed here because EnrollmentResponseMapper substitutes
            // NOT_ENROLLED for a null response.
            enqueue(
                MappingCallback(
                    EnrollmentResponseMapper,
                    onSuccess,
                    onError
                )
            )
        }
    }

    /**
     * Cancels every stored call, then clears the references so that a repeated call does nothing.
     */
    fun cancelRequests() {
        cashbackCall?.cancel()
        pendingCall?.cancel()
        enrollmentCall?.cancel()
        cashbackCall = null
        pendingCall = null
        enrollmentCall = null
    }
}
