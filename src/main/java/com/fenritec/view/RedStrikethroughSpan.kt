/*
 * Strikes a coloured horizontal line through each text line the span covers, halfway between its
 * top and bottom. The line runs between the layout's edges for that line, not the span's own start
 * and end. Nothing is drawn while the TextView has no layout.
 */
package com.fenritec.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import android.widget.TextView

class RedStrikethroughSpan(
    private val color: Int,
    private val textView: TextView
) : LineBackgroundSpan {
    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        textView.layout?.let { layout ->
            val lineLeft = layout.getLineLeft(lnum)
            val lineRight = layout.getLineRight(lnum)

            // The Paint is shared with the text drawing, so its colour and stroke width are put
            // back afterwards.
            val oldColor = p.color
            val oldStrokeWidth = p.strokeWidth

            p.color = color
            p.strokeWidth = 4f

            val y = (top + bottom) / 2f
            c.drawLine(lineLeft, y, lineRight, y, p)

            p.color = oldColor
            p.strokeWidth = oldStrokeWidth
        }
    }
}
