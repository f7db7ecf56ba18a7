/*
 * Context helpers that resolve colours from theme attributes or colour resources, look up strings
 * by resource name, and convert dp to whole pixels.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    val id = typedValue.resourceId
    return ContextCompat.getColor(this, id)
}

fun Context.getStringByName(resKey: String): String {
    // getIdentifier returns 0 for an unknown name, and getString then throws
    // Resources.NotFoundException.
    return resources.getString(
        resources.getIdentifier(
            resKey,
            "string",
            packageName
        )
    )
}

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ResourcesCompat.getColor(resources, colorRes, theme)
}

@Px
internal fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()
