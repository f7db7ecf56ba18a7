/*
 * Sealed Parcelable root for cashback steps such as StepCreateAccount and StepTransaction.
 */
package com.brivabex.revolutpay.api

import android.os.Parcelable

sealed interface CashbackStep : Parcelable {
    companion object
}
