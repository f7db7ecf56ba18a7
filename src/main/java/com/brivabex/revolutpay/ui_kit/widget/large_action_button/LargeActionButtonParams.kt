/*
 * Carries the style id, accent and background colours and label text for LargeActionButton;
 * Defaults repeats the fallbacks readAttributes uses when an attribute is absent.
 */
package com.brivabex.revolutpay.ui_kit.widget.large_action_button

import android.graphics.Color

internal data class LargeActionButtonParams(
        val styleId: Int,
        val colorAccent: Int,
        val colorBackground: Int,
        val text: String
) {

    internal companion object Defaults {
        fun createDefault() =
            LargeActionButtonParams(
                    0,
                    Color.parseColor("#0666EB"),
                    Color.parseColor("#F7F7F7"),
                    ""
            )
    }
}
