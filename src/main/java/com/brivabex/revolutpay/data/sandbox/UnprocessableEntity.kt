package com.brivabex.revolutpay.data.sandbox

/**
 * The sandbox server answered HTTP 422: it could not process the order.
 */
internal object UnprocessableEntity : RuntimeException("Unprocessable entity")
