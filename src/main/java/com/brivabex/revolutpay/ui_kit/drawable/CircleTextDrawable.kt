/*
 * Draws a filled circle inscribed in its bounds, optional text centred inside it, and an optional
 * ring just inside the circle's edge. Text size scales with the drawn diameter relative to the
 * intrinsic size. The fill, stroke, bold and alpha setters store state that each draw pass reads,
 * and they call invalidateSelf to request a redraw. Drawable alpha is multiplied into each
 * colour's own alpha rather than replacing it.
 */
package com.brivabex.revolutpay.ui_kit.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt

internal class CircleTextDrawable(
    private val text: CharSequence,
    @ColorInt private val textColor: Int,
    private val textSizeFactor: Float,
    private val size: Int
) : Drawable() {

    private val textPaint: TextPaint
    private var bold = false
    private val circlePaint: Paint
    private var strokeWidth = -1
    private var strokeColor = 0
    private var fillColor = 0
    private var paintAlpha = 255
    override fun draw(canvas: Canvas) {
        // The smaller side sets the diameter, so the circle still fits when the bounds are not
        // square.
        val circleDiameter = Math.min(bounds.height(), bounds.width())
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = fillColor
        // Assigning color resets the paint's alpha, so the drawable alpha is applied again here:
        // fill alpha 128 with paintAlpha 128 gives 64.
        circlePaint.alpha = Color.alpha(fillColor) * paintAlpha / 255
        val circleRadius = circleDiameter.toFloat() / 2
        canvas.drawCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            circleRadius,
            circlePaint
        )

        // With size 40, bounds 80 px wide and factor 16, the text size is 80 / 40 * 16 = 32.
        textPaint.textSize = circleDiameter / (size * 1f) * textSizeFactor

        if (text.isNotEmpty()) {
            // The ascent is negative and the descent positive, so this offset centres the glyphs
            // vertically: ascent -30 and descent 8 give (-8 + 30) / 2 = 11.
            val baseline = (-textPaint.descent() - textPaint.ascent()) / 2

            canvas.drawText(
                text,
                0,
                text.length,
                bounds.exactCenterX(),
                bounds.exactCenterY() + baseline,
                textPaint
            )
        }
        // The stroke is skipped when the colour is 0 (transparent) or the width is 0. A negative
        // width means an automatic width.
        if (strokeColor != 0 && strokeWidth != 0) {
            circlePaint.run {
                style = Paint.Style.STROKE
                color = strokeColor
                alpha = Color.alpha(strokeColor) * paintAlpha / 255
                // A positive width is used as pixels; otherwise the width is 5% of the diameter,
                // so an 80 px circle gets a 4 px ring.
                strokeWidth = if (this@CircleTextDrawable.strokeWidth > 0) {
                    this@CircleTextDrawable.strokeWidth.toFloat()
                } else {
                    circleDiameter * 0.05f
                }
            }
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the bounds.
            val strokeRadius = circleRadius - circlePaint.strokeWidth / 2f
            canvas.drawCircle(
                bounds.exactCenterX(),
                bounds.exactCenterY(),
                strokeRadius,
                circlePaint
            )
        }
    }

    fun setStroke(
        @ColorInt strokeColor: Int,
        strokeWidth: Int = -1
    ) {
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        invalidateSelf()
    }

    fun setBold(bold: Boolean) {
        this.bold = bold
        textPaint.isFakeBoldText = bold
        invalidateSelf()
    }

    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
        invalidateSelf()
    }

    /**
     * paintAlpha is kept because draw resets circlePaint's colour on each pass. textPaint's colour
     * is set only in init, so its alpha stays as set here.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        circlePaint.alpha = alpha
        paintAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(filter: ColorFilter?) {
        textPaint.colorFilter = filter
        circlePaint.colorFilter = filter
        invalidateSelf()
    }

    /**
     * Translucent because the corners outside the circle are never painted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    /**
     * This block runs after the property initialisers, so bold is still false and the text starts
     * without fake bold.
     */
    init {
        textPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = textColor
            isFakeBoldText = bold
        }
        circlePaint = Paint().apply {
            isAntiAlias = true
        }

    }

    companion object
}
