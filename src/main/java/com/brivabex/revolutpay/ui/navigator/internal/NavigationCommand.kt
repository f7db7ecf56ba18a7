/*
 * Sealed parcelable base of all commands, which the navigator branches on by subtype.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcelable

@Suppress("ParcelCreator")
internal sealed class NavigationCommand : Parcelable {

    companion object
}
