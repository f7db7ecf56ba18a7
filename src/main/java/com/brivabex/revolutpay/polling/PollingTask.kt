/*
 * Polls an order's state on a background executor until it is COMPLETED, an exception is thrown or
 * the timeout runs out, then reports on the main thread through onCompletedState or
 * onErrorHappened and cancels itself. start() records the start time and runs the first poll; each
 * later poll is scheduled after pollInterval. Lifecycle events arrive through LifecycleProxy and
 * pause, resume or cancel polling, and a generation counter lets resume() abandon the chain
 * already running.
 */
package com.brivabex.revolutpay.polling

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.exceptions.OrderStateException
import com.brivabex.revolutpay.data.OrderStateSource
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class PollingTask(
    private val orderToken: String,
    private val lifecycleProxy: LifecycleProxy,
    private val schedulerService: Poller,
    private val onCompletedState: (String) -> Unit,
    private val onErrorHappened: (Throwable) -> Unit,
    private val apiService: OrderStateSource,
    private val timestampProvider: TimestampProvider = TimestampProvider(),
    private val pollInterval: Long = 3L,
    private val timeout: Long = 600L,
    private val timeUnit: TimeUnit = TimeUnit.SECONDS
) : PollingController {

    /**
     * Null before start() and after cancel(); execute() then reports an error instead of polling.
     */
    private var startTime: Long? = null

    // Raised on each resume(); a poll chain started under an older value stops itself.
    @Volatile
    private var pollGeneration = 0

    private val callback = PollingCallbackForwarder()

    init {
        lifecycleProxy.addCallback(callback)
    }

    override fun resume() {
        schedulerService.resume()
        // Bumping first makes pending scheduled polls and in-flight fetches of the old chain see a
        // stale generation and drop out, so only the new chain continues.
        pollGeneration++
        execute()
    }

    override fun pause() {
        schedulerService.pause()
    }

    /**
     * Shuts the executors down for good, so polling cannot restart afterwards.
     */
    override fun cancel() {
        schedulerService.stop()
        startTime = null
        lifecycleProxy.removeCallback(callback)
    }

    override fun destroy() {
        cancel()
    }

    override fun suspend() {
        schedulerService.pause()
    }

    override fun start() {
        startTime = timestampProvider.now()
        execute()
    }

    private fun convertToMillis(duration: Long): Long {
        return timeUnit.toMillis(duration)
    }

    private fun execute() {
        if (startTime == null) {
            fail(OrderStateException("Cannot get the order state"))
            return
        }
        val generation = pollGeneration
        schedulerService.submit {
            if (generation != pollGeneration) return@submit
            try {
                val orderState = apiService.fetchOrderState(orderToken)
                // Checked again because the fetch blocks and a resume() may have started a new
                // chain meanwhile.
                if (generation != pollGeneration) return@submit
                if (orderState == OrderState.COMPLETED) {
                    notifyCompleted()
                } else {
                    scheduleNextPoll()
                }
            } catch (e: UnknownHostException) {
                // No connection: keep polling until the timeout
                if (generation == pollGeneration) scheduleNextPoll()
            } catch (e: Exception) {
                if (generation == pollGeneration) fail(e)
            }
        }
    }

    private fun notifyCompleted() {
        schedulerService.execute {
            onCompletedState(orderToken)
        }
        // The completion post goes to the main-thread Handler, which cancel() does not stop, so it
        // is still delivered.
        cancel()
    }

    // Next poll after the poll interval, but not beyond the overall timeout
    private fun scheduleNextPoll() = startTime?.let { startTime ->
        val timeout = (startTime + convertToMillis(timeout)) - timestampProvider.now()
        // With defaults, 3 s becomes 3000 ms; started at 0 with now at 598500, 1500 ms remain, so
        // delay is 1500; at 600000 the delay is 0 and a timeout is reported.
        val delay = min(convertToMillis(pollInterval), timeout)
        if (delay > 0) {
            val generation = pollGeneration
            schedulerService.schedule({ if (generation == pollGeneration) execute() }, delay, TimeUnit.MILLISECONDS)
        } else {
            fail(OrderStateException("Timeout has passed"))
        }
    }

    private fun fail(e: Throwable) {
        schedulerService.execute {
            onErrorHappened(e)
        }
        cancel()
    }

    /**
     * Maps onStop to suspend(), which pauses just like onPause does.
     */
    private inner class PollingCallbackForwarder : PollingCallback {

        override fun onStop() {
            this@PollingTask.suspend()
        }

        override fun onResume() {
            this@PollingTask.resume()
        }

        override fun onPause() {
            this@PollingTask.pause()
        }

        override fun onDestroy() {
            this@PollingTask.destroy()
        }
    }
}
