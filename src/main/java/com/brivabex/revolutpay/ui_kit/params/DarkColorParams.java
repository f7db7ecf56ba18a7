/*
 * Provides one shared PhoneInputStyle instance built from three fixed colors, parsed once when the
 * class loads.
 */
package com.brivabex.revolutpay.ui_kit.params;

import android.graphics.Color;

public final class DarkColorParams extends PhoneInputStyle {

    public static final DarkColorParams instance = new DarkColorParams();

    private DarkColorParams() {
        // Color.parseColor turns each #RRGGBB string into an opaque ARGB int, and the same value
        // fills the last two arguments.
        super(Color.parseColor("#191C1F"),
                Color.parseColor("#75808A"),
                Color.parseColor("#75808A"));
    }
}
