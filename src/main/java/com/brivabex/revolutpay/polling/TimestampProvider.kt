package com.brivabex.revolutpay.polling

/**
 * The current time in milliseconds, as a class so tests can supply their own clock.
 */
internal open class TimestampProvider {

    open fun now(): Long = System.currentTimeMillis()
}
