/*
 * Adapts a Retrofit callback so that a response body is mapped before it reaches the caller.
 * Successful responses go through the mapper and then onSuccess. Transport failures, non-2xx
 * replies and exceptions thrown by the mapper all go to onError instead.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.exceptions.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes a nullable body because a successful response may carry none.
 */
internal typealias Mapper<T, R> = (T?) -> R

internal class MappingCallback<T, R>(
    private val mapper: Mapper<T, R>,
    private val onSuccess: (R) -> Unit = {},
    private val onError: (Throwable) -> Unit = {}
) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when {
            response.isSuccessful -> {
                val mapped = try {
                    mapper.invoke(response.body())
                } catch (e: Exception) {
                    onError(e)
                    return
                }
                onSuccess(mapped)
            }
            else -> {
                onError(ApiException(response.code(), response.errorBody()))
            }
        }
    }
}
