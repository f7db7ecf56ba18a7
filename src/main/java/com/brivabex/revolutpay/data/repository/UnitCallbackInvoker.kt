package com.brivabex.revolutpay.data.repository

/**
 * Adapts a no-argument callback, assigned after construction, into a Unit-taking function value.
 */
internal class UnitCallbackInvoker : (Unit) -> Unit {

    lateinit var callback: () -> Unit

    override fun invoke(p1: Unit) = invokeCallback(p1)

    fun invokeCallback(unit: Unit) = callback()

}
