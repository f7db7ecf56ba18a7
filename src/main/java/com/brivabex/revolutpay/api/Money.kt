/*
 * Parcelable Long amount tagged with a Currency, compared by value as a data class.
 */
package com.brivabex.revolutpay.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Money(
    val amount: Long,
    val currency: Currency
) : Parcelable
