/*
 * Turns a UiModel clause into styled text for a TextView. A TextClause is appended as it is. A
 * TextLocalisedClause is formatted from a string resource: its UiModel arguments are first swapped
 * for unique placeholder strings, then replaced by their own recursively built text, so nested
 * clauses keep their spans. Once the text is built, a Click target gets a ClickableSpan across the
 * whole clause that reports the Click's id and parcel to the optional observer.
 */
package com.brivabex.revolutpay.ui_kit.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.brivabex.revolutpay.ui_kit.model.ClauseTarget
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextClause
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.UiModel

internal class ClauseTextFormatter(private val context: Context) {

    /**
     * Only sets the text; the TextView also needs a movement method such as LinkMovementMethod
     * before the click spans respond to taps.
     */
    fun setClauseText(clause: UiModel, textView: TextView, clickObserver: ((ClickData) -> Unit)?) {
        textView.text = buildClauseText(clause, clickObserver)
    }

    private fun buildClauseText(clause: UiModel, clickObserver: ((ClickData) -> Unit)?): CharSequence {
        val result = SpannableStringBuilder()
        // Any other UiModel subtype throws IllegalArgumentException, including nested clauses
        // reached through formatTemplate.
        val target = when (clause) {
            is TextClause -> {
                result.append(clause.text)
                clause.style
            }
            is TextLocalisedClause -> {
                result.append(formatTemplate(clause.stringId, clause.args, clickObserver))
                clause.style
            }
            else -> throw IllegalArgumentException("Unsupported clause $clause")
        }

        return applyClickSpan(
            result,
            target,
            clickObserver
        )
    }

    private fun formatTemplate(
        @StringRes resId: Int,
        args: List<Any>,
        clickObserver: ((ClickData) -> Unit)?
    ): CharSequence {
        // placeholders and clausesInText are both filled in argument order from the same UiModel
        // entries, so index i of one pairs with index i of the other. Example: args [clauseA, "x",
        // clauseB] give fmtArgs ["%0$uikit%", "x", "%1$uikit%"], and after getString each
        // placeholder is replaced by the built text of clauseA and clauseB.
        val placeholders = mutableListOf<String>()
        val fmtArgs = mutableListOf<Any>()
        var stringsPosition = 0
        args.onEach {
            // Int arguments are resolved as string resource ids; any type other than UiModel,
            // CharSequence or Int throws.
            val formatArg: Any = when (it) {
                is UiModel -> {
                    // Nested clauses are formatted as placeholders and substituted afterwards
                    val placeholder = placeholderFor(stringsPosition)
                    placeholders += placeholder
                    stringsPosition++
                    placeholder
                }
                is CharSequence -> it
                is Int -> context.resources.getString(it)
                else -> throw IllegalArgumentException("Unsupported getString argument $it")
            }
            fmtArgs.add(formatArg)
        }
        val format = context.resources.getString(resId, *fmtArgs.toTypedArray())

        val clausesInText = args.mapNotNull {
            if (it is UiModel) {
                buildClauseText(it, clickObserver)
            } else null
        }
        // TextUtils.replace keeps the spans of the replacement texts, which getString formatting
        // would have flattened to plain strings.
        return TextUtils.replace(
            format,
            placeholders.toTypedArray(),
            clausesInText.toTypedArray()
        )
    }

    private fun applyClickSpan(
        builder: SpannableStringBuilder,
        target: ClauseTarget,
        clickObserver: ((ClickData) -> Unit)?
    ): CharSequence {
        // Only Click targets get a span; any other ClauseTarget leaves the text unstyled.
        if (target is Click) {
            builder.setSpan(
                ClauseClickSpan(clickObserver, target),
                0,
                builder.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }

    private fun placeholderFor(position: Int): String = "%${position}\$uikit%"

    /**
     * Created only by applyClickSpan, and only for a Click target, which is why the casts to Click
     * below hold.
     */
    private class ClauseClickSpan(
        private val clickObserver: ((ClickData) -> Unit)?,
        private val target: ClauseTarget
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            clickObserver?.invoke(
                ClickData(
                    (target as Click).id,
                    target.parcel
                )
            )
        }
    
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Falls back to a fixed color when the Click has no color of its own.
            ds.color =  (target as Click).color ?: Color.parseColor("#0666EB")
            ds.isUnderlineText = (target as Click).isLinkUnderlined
        }
    }
}
