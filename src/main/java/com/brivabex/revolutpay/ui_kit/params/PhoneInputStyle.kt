/*
 * Base for phone input color schemes, holding ColorInt values for text, border and hint text.
 */
package com.brivabex.revolutpay.ui_kit.params

import androidx.annotation.ColorInt

abstract class PhoneInputStyle(@ColorInt val textColor: Int,
                             @ColorInt val borderColor: Int,
                             @ColorInt val hintTextColor: Int)
