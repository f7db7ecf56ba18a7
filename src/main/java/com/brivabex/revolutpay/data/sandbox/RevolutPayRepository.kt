package com.brivabex.revolutpay.data.sandbox

/**
 * Contract of the repository behind the sandbox confirmation flow.
 */
internal interface RevolutPayRepository
