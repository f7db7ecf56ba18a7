/*
 * Function object that turns a possibly null cashback response into a cashback state, passing null
 * through unchanged.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.api.CashbackState
import com.brivabex.revolutpay.data.CashbackResponse
import com.brivabex.revolutpay.data.toCashbackState

internal object CashbackResponseMapper : (CashbackResponse?) -> CashbackState? {

    override fun invoke(p1: CashbackResponse?): CashbackState? = p1?.toCashbackState()

}
