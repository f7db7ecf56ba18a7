package com.brivabex.revolutpay.data.sandbox.models

/**
 * Reply of the sandbox authentication: the transaction token to accept. Gson may leave it null.
 */
internal data class AuthenticateResponse(
    val token: String?
)
