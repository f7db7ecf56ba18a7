package com.brivabex.revolutpay.data.repository

/**
 * Shared no-op (Unit) -> Unit function that ignores its argument.
 */
internal object UnitIgnoringLambda : (Unit) -> Unit {

    override fun invoke(p1: Unit) = handleUnit(p1)

    fun handleUnit(unit: Unit) = Unit

}
