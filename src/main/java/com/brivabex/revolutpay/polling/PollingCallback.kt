package com.brivabex.revolutpay.polling

/**
 * Lifecycle events that LifecycleProxy forwards to a polling task.
 */
internal interface PollingCallback {

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
