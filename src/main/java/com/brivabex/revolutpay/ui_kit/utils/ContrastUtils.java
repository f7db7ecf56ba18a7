/*
 * Singleton helper that checks whether a color contrasts enough against white.
 */
package com.brivabex.revolutpay.ui_kit.utils;

import androidx.core.graphics.ColorUtils;

public final class ContrastUtils {

    public static final ContrastUtils instance = new ContrastUtils();

    public final boolean isReadableOnWhite(int color) {
        // -1 is opaque white (0xFFFFFFFF). Contrast ratios run from 1 to 21, so a color passes at
        // 3.0 or above.
        return ColorUtils.calculateContrast(-1, color) >= 3.0;
    }

    private ContrastUtils() {}
}
