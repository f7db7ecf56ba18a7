/*
 * Image from a drawable resource, with an optional tint given as a colour resource, a direct
 * colour or a theme attribute.
 */
package com.brivabex.revolutpay.ui_kit.model

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ResourceImage(
    @DrawableRes val drawableRes: Int = 0,
    @ColorRes val colorRes: Int? = null,
    @ColorInt val color: Int? = null,
    @AttrRes val colorAttr: Int? = null
) : UiImage
