/*
 * Provides one shared PhoneInputStyle instance built from three distinct fixed colors, each parsed
 * once at class load.
 */
package com.brivabex.revolutpay.ui_kit.params;

import android.graphics.Color;

public final class LightColorParams extends PhoneInputStyle {

    public static final LightColorParams instance = new LightColorParams();

    private LightColorParams() {
        super(Color.parseColor("#F4F4F4"), Color.parseColor("#8E8E93"), Color.parseColor("#4E4E50"));
    }

}
