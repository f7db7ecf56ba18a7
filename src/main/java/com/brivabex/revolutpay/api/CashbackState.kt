/*
 * Parcelable value pairing a cashback Money amount with its list of cashback steps.
 */
package com.brivabex.revolutpay.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CashbackState(
    val cashback: Money,
    val steps: List<CashbackStep>
) : Parcelable
