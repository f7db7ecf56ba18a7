/*
 * Retrofit definitions of the HTTP endpoints that the data layer calls.
 */
package com.brivabex.revolutpay.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative, so each resolves under the path of the base URL (see RevolutPayUrls).
 */
internal interface RevolutPayService {

    /**
     * The merchant is identified by its public key header, and the currency is passed as a query
     * parameter.
     */
    @GET("api/revolut-pay/cashback-offer")
    fun getCashbackOffer(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Query("currency") currency: String
    ): Call<CashbackResponse>

    @POST("api/revolut-pay/experience-enrollments")
    fun enrollExperience(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Body request: ExperienceEnrollmentRequestDto
    ): Call<ExperienceEnrollmentResponseDto>

    /**
     * Unlike the other calls that carry a key, this one sends it in Authorization, so callers add
     * the Bearer prefix.
     */
    @POST("api/revolut-pay/orders/{order_token}/sessions")
    fun createSession(
        @Header("Authorization") merchantPublicKey: String,
        @Path("order_token") orderToken: String
    ): Call<SessionDto>

    /**
     * The only endpoint without a key header, and the only one outside the api/revolut-pay prefix.
     */
    @GET("orders/token/{order_token}")
    fun getOrderState(
        @Path("order_token") orderToken: String
    ): Call<OrderStateDto>

}
