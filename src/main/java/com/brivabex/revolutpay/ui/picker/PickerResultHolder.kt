/*
 * Holds at most one result callback, and setObserver replaces any earlier one. publish forwards to
 * that callback; with none set, the result is dropped.
 */
package com.brivabex.revolutpay.ui.picker

object PickerResultHolder {
    private var observer: ((PickerContract.OutputData) -> Unit)? = null
    
    fun publish(result: PickerContract.OutputData) {
        observer?.invoke(result)
    }
    
    fun setObserver(observer: (PickerContract.OutputData) -> Unit) {
        this.observer = observer
    }
    
    fun clearObserver() {
        this.observer = null
    }
}
