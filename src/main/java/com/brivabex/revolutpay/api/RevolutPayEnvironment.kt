package com.brivabex.revolutpay.api

/**
 * The environment the SDK works against. MAIN is production; SANDBOX uses the sandbox servers and
 * the sandbox confirmation screen.
 */
enum class RevolutPayEnvironment {
    MAIN,
    SANDBOX
}
