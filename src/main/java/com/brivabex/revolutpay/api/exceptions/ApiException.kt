/*
 * Unchecked exception holding an HTTP error code and an optional OkHttp response body.
 */
package com.brivabex.revolutpay.api.exceptions

import okhttp3.ResponseBody

data class ApiException(
    val httpErrorCode: Int,
    val errorBody: ResponseBody?
) : RuntimeException()
