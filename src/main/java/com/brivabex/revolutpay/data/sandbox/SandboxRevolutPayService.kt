/*
 * Retrofit interface for two sandbox POST calls; callers pass the Accept and Content-Type header
 * values on each call instead of having them fixed here.
 */
package com.brivabex.revolutpay.data.sandbox

import com.brivabex.revolutpay.data.sandbox.models.AuthenticateRequest
import com.brivabex.revolutpay.data.sandbox.models.AuthenticateResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * authenticateWithRevolut yields an AuthenticateResponse whose token TokenCallback reads;
 * orderPublicId is substituted into the path, which Retrofit URL-encodes by default.
 */
internal interface SandboxRevolutPayService {

    /**
     * The path is relative, so it resolves under the path of the base URL (see RevolutPayUrls).
     */
    @POST("orders/token/{orderPublicId}/authenticate/revolut")
    fun authenticateWithRevolut(
        @Path("orderPublicId")
        orderPublicId: String,
        @Header("Accept")
        acceptHeader: String,
        @Header("Content-Type")
        contentType: String,
        @Body
        authenticateRequest: AuthenticateRequest
    ): Call<AuthenticateResponse>

    /**
     * Sends no body, only the path token and headers, and returns the raw ResponseBody, which fits
     * EmptyResponseCallback since it ignores the body.
     */
    @POST("transactions/token/{transactionToken}/rev-payment-accept")
    fun acceptRevPayment(
        @Path("transactionToken")
        transactionToken: String,
        @Header("Accept")
        acceptHeader: String,
        @Header("Content-Type")
        contentType: String
    ): Call<ResponseBody>
}
