package com.brivabex.revolutpay.api.exceptions

/**
 * The payment session could not be created: the session reply had no body.
 */
class SessionException : Exception("Payment session could not be created")
