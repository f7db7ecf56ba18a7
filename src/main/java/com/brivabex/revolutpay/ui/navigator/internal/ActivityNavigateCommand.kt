/*
 * Carries what is needed to open a screen: its target, intent flags, an optional parcelable config
 * stored under configName (default "config"), and raw extras.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
internal data class ActivityNavigateCommand(
    val destination: Destination,
    val configName: String = "config",
    val config: Parcelable? = null,
    val extras: Map<String, @RawValue Any?>? = emptyMap(),
    val requestCode: Int? = null,
    val flags: Int = 0
) : NavigationCommand()
