/*
 * Chainable Intent helpers that set the package, a parcelable extra, extras from a map, and flags.
 */
package com.brivabex.revolutpay.ext

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf

internal fun Intent.withPackage(packageName: String?) = apply {
    packageName?.let { setPackage(it) }
}

internal fun Intent.withParcelableExtra(
    name: String,
    config: Parcelable?
): Intent = putExtra(name, config)

internal fun Intent.withExtras(values: Map<String, Any?>?) = apply {
    // A null map yields an empty array, so putExtras still receives an empty Bundle.
    val list = values?.let {
        it.entries.map { pair -> pair.key to pair.value }.toTypedArray()
    }.orEmpty()
    putExtras(bundleOf(*list))
}

fun Intent.withFlags(flags: Int) = apply { this.flags = flags }
