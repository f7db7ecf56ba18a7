package com.brivabex.revolutpay.polling

import java.util.concurrent.TimeUnit

/**
 * Runs polling work: background work, work on the main thread and delayed work. Each call
 * returns whether the work was accepted; while paused nothing is accepted.
 */
internal interface Poller {

    /**
     * Runs the lambda on a background thread.
     */
    fun submit(lambda: () -> Unit): Boolean

    /**
     * Runs the lambda on the main thread.
     */
    fun execute(lambda: () -> Unit): Boolean

    /**
     * Runs the lambda after the delay.
     */
    fun schedule(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit): Boolean

    fun pause()

    fun resume()

    /**
     * Stops for good; no work is accepted afterwards.
     */
    fun stop()
}
