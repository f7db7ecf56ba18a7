/*
 * A text view that renders a UiModel clause through bindClause and turns on link movement, so
 * tappable spans in it can report ClickData to the optional callback.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivabex.revolutpay.ui_kit.ext.bindClause
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ClickData

class RevPayTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    fun setClause(clause: UiModel,
                  clickZone: ((ClickData) -> Unit)? = null) {
        bindClause(clause, clickZone)
        // Without LinkMovementMethod, taps on ClickableSpan ranges never reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
