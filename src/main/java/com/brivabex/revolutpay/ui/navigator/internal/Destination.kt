/*
 * Sealed parcelable base for screen targets, which the navigator matches by subtype.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcelable

@Suppress("ParcelCreator")
internal sealed class Destination : Parcelable
