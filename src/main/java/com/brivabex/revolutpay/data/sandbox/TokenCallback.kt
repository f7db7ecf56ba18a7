/*
 * Adapts the Retrofit authenticate call into two lambdas: onSuccess receives the token from the
 * response body, and onError receives the failure.
 */
package com.brivabex.revolutpay.data.sandbox

import com.brivabex.revolutpay.data.sandbox.models.AuthenticateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class TokenCallback : Callback<AuthenticateResponse> {

    var onSuccess: (String) -> Unit = {}
    var onError: (Throwable) -> Unit = {}

    override fun onFailure(
        call: Call<AuthenticateResponse>,
        t: Throwable
    ) {
        onError(t)
    }

    override fun onResponse(
        call: Call<AuthenticateResponse>,
        response: Response<AuthenticateResponse>
    ) {
        // A 2xx response without a body or token still goes to onError; for example, a 200 with no
        // token yields HttpException.
        val token: String? = response.body()?.token
        if (response.isSuccessful && token != null) {
            onSuccess(token)
        } else {
            // Status 422 is reported as UnprocessableEntity rather than HttpException, so callers
            // can tell it apart from other errors.
            if (response.code() == 422) {
                onError(UnprocessableEntity)
            } else {
                onError(HttpException(response))
            }
        }
    }
}
