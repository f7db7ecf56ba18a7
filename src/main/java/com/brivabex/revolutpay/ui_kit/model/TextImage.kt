package com.brivabex.revolutpay.ui_kit.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * Both sizes, in dp, are required. The background and border default to transparent.
 */
data class TextImage(
    val text: String,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    @Dimension(unit = Dimension.DP) val textSize: Int,
    @Dimension(unit = Dimension.DP) val imageSize: Int
) : UiImage
