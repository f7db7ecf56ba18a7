/*
 * Forwards the resume, pause, stop and destroy events of a Lifecycle to every registered
 * PollingCallback; other events are ignored.
 */
package com.brivabex.revolutpay.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

internal class LifecycleProxy(lifecycle: Lifecycle) {

    /**
     * Used as a set: key and value are the same callback.
     */
    private val callbackMap = WeakHashMap<PollingCallback, PollingCallback>()

    private val observer = LifecycleObserver()

    fun addCallback(callback: PollingCallback) {
        callbackMap[callback] = callback
    }

    fun removeCallback(callback: PollingCallback) {
        callbackMap.remove(callback)
    }

    /**
     * Comes after the observer field so that field is set before registration; addObserver may
     * dispatch catch-up events at once.
     */
    init {
        lifecycle.addObserver(observer)
    }

    private inner class LifecycleObserver : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Iterates a copy, because a callback may remove itself while the map is walked,
                // as onDestroy leading to cancel() does.
                Lifecycle.Event.ON_RESUME -> callbackMap.keys.toList().forEach { it.onResume() }
                Lifecycle.Event.ON_PAUSE -> callbackMap.keys.toList().forEach { it.onPause() }
                Lifecycle.Event.ON_STOP -> callbackMap.keys.toList().forEach { it.onStop() }
                Lifecycle.Event.ON_DESTROY -> callbackMap.keys.toList().forEach {  it.onDestroy() }
                else -> { }
            }
        }
    }
}
