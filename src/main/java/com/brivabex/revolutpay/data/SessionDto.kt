/*
 * Session reply; Gson fills token, which may be null.
 */
package com.brivabex.revolutpay.data

internal data class SessionDto(
    val token: String?
)
