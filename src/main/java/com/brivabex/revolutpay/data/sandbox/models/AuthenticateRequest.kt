package com.brivabex.revolutpay.data.sandbox.models

/**
 * Device details sent when authenticating a sandbox order: colour depth in bits and the screen
 * size in pixels. Gson sends the property names as the JSON keys.
 */
internal data class AuthenticateRequest(
    val colorDepth: Int,
    val screenWidth: Int,
    val screenHeight: Int
)
