/*
 * Shows the TextView only when a clause is given. The text is then formatted through
 * ClauseTextFormatter with an optional click callback.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.widget.TextView
import androidx.annotation.MainThread
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ClauseTextFormatter
import com.brivabex.revolutpay.ui_kit.utils.ClickData

@Suppress("NOTHING_TO_INLINE")
@MainThread
internal inline fun TextView.bindClause(
    clause: UiModel?,
    noinline clickAction: ((ClickData) -> Unit)? = null
) {
    setVisible(clause != null)
    if (clause != null) {
        // A new formatter is created from the view's context on each call.
        ClauseTextFormatter(context).setClauseText(clause, textView = this, clickObserver = clickAction)
    }
}
