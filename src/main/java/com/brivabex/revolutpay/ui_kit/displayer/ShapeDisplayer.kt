/*
 * Draws a TextImage into an ImageView as a bold circle with text, with its fill and border
 * colours; other UiImage kinds are ignored.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.widget.ImageView
import com.brivabex.revolutpay.ui_kit.drawable.CircleTextDrawable
import com.brivabex.revolutpay.ui_kit.ext.dpToPx
import com.brivabex.revolutpay.ui_kit.model.TextImage
import com.brivabex.revolutpay.ui_kit.model.UiImage

class ShapeDisplayer(private val image: UiImage) {

    fun display(icon: ImageView) {
        if (image is TextImage) {
            icon.setImageDrawable(createShapeDrawable(image, icon.context))
        }
    }

    private fun createShapeDrawable(textImage: TextImage, context: Context): CircleTextDrawable {
        return CircleTextDrawable(
            textImage.text,
            textImage.textColor,
            context.dpToPx(textImage.textSize.toFloat()).toFloat(),
            context.dpToPx(textImage.imageSize.toFloat())
        ).apply {
            setFillColor(textImage.backgroundColor)
            setBold(true)
            setStroke(textImage.borderColor)
        }
    }

}
