/*
 * Every operation returns nothing, so callers get no success or failure signal.
 */
package com.brivabex.revolutpay.polling

/**
 * Controls a polling task.
 */
internal interface PollingController {

    fun start()

    fun resume()

    fun pause()

    fun suspend()

    fun cancel()

    fun destroy()
}
