package com.brivabex.revolutpay.ui_kit.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Both pixel sizes are required. The background and border default to transparent.
 */
data class TextImage(
    val text: String,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    @Px val textSize: Int,
    @Px val imageSize: Int
) : UiImage
