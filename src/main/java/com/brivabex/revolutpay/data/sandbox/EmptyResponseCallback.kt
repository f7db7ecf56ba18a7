/*
 * Adapts a Retrofit callback whose response body is ignored into two lambdas, so a caller only
 * learns whether the call succeeded or why it failed.
 */
package com.brivabex.revolutpay.data.sandbox

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class EmptyResponseCallback : Callback<ResponseBody> {

    var onSuccess: () -> Unit = {}
    var onError: (Throwable) -> Unit = {}

    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        onError(t)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            onSuccess()
        } else {
            // A non-2xx status, such as 404, is wrapped in HttpException, so onError still has the
            // status code and raw response.
            onError(HttpException(response))
        }
    }
}
