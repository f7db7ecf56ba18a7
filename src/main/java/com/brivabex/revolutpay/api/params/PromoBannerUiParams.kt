package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.ui_kit.params.PhoneInputStyle

/**
 * @param strokeWidth  Represents the stroke width of the banner.
 * @param bannerCornerRadius Represents the corner radius of the banner.
 * @param colorAccent Represents the accent color for the banner.
 * @param backgroundTextColorVariant Represents the background color variant for the banner.
 * @param foregroundTextColorVariant Represents the foreground color variant for the banner.
 */
data class PromoBannerUiParams(
    val strokeWidth: Float,
    val bannerCornerRadius: Float,
    val colorAccent: Int,
    val backgroundTextColorVariant: PhoneInputStyle,
    val foregroundTextColorVariant: PhoneInputStyle,
) {
    /**
     * Empty companion lets defaults be added as extension functions on PromoBannerUiParams; copy()
     * then adjusts single values.
     */
    companion object
}
