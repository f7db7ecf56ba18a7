/*
 * Keeps the attached view behind a weak reference so the presenter does not keep it alive.
 * attachView stores the view and then runs onAttach; dispose runs onDetach while the view is still
 * reachable, then clears the reference.
 */
package com.brivabex.revolutpay.ui_kit.arch.mvp

import java.lang.ref.WeakReference

abstract class BasePresenter<V : MvpView> : Presenter<V> {

    private var viewRef: WeakReference<MvpView?> = WeakReference(null)

    private var attached: Boolean = false

    protected val view: V?
        get() = viewRef.get().let {
            if (it != null) {
                @Suppress("UNCHECKED_CAST")
                it as V
            } else {
                null
            }
        }

    override fun attachView(view: MvpView) {
        viewRef = WeakReference(view)
        attached = true
        onAttach()
    }

    override fun dispose() {
        onDetach()
        viewRef.clear()
    }

    protected abstract fun onAttach()

    protected abstract fun onDetach()

}
