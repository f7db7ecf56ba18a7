package com.brivabex.revolutpay.data.repository

/**
 * Forwards each error to a callback assigned after construction; invoking before that assignment
 * throws UninitializedPropertyAccessException.
 */
internal class ThrowableCallbackInvoker : (Throwable) -> Unit {

    lateinit var callback: (Throwable) -> Unit

    override fun invoke(p1: Throwable) = handleError(p1)

    fun handleError(throwable: Throwable) = callback(throwable)
}
