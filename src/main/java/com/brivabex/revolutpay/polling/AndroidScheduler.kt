/*
 * Runs Poller work on a background executor, a delayed scheduler or the main-thread Handler. A
 * shared paused flag gates every new submit, execute and schedule call, while work already queued
 * still runs; stop() shuts both executors down.
 */
package com.brivabex.revolutpay.polling

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class AndroidScheduler(
    private val ioExecutorService:  ExecutorService,
    private val scheduledExecutorService: ScheduledExecutorService,
    private val mainThreadHandler: Handler
) : Poller {

    private val paused = AtomicBoolean(false)

    /**
     * While paused the lambda is dropped, not queued, and false is returned.
     */
    override fun submit(lambda: () -> Unit) = runIfActive {
        ioExecutorService.submit(lambda)
    }

    override fun resume() {
        paused.set(false)
    }

    override fun execute(lambda: () -> Unit) = runIfActive {
        mainThreadHandler.post(lambda)
    }

    override fun schedule(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit) = runIfActive {
        scheduledExecutorService.schedule(lambda, delay, timeUnit)
    }

    override fun pause() {
        paused.set(true)
    }

    /**
     * Permanent: after shutdownNow the executors reject later submit or schedule calls, and
     * resume() only clears the flag.
     */
    override fun stop() {
        scheduledExecutorService.shutdownNow()
        ioExecutorService.shutdownNow()
    }

    // Runs func only while not paused; returns whether it ran
    private fun <T> runIfActive(func: () -> T): Boolean {
        val canRun = !paused.get()
        if (canRun) {
            func()
        }
        return canRun
    }
}
