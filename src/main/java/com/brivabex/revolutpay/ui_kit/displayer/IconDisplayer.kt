/*
 * Puts a resource icon into an ImageView and tints it when the ResourceImage carries a colour; any
 * other UiImage leaves the view untouched. The tint source is chosen in the order theme attribute,
 * colour resource, raw colour. An AnimatedVectorDrawable is started before it is returned.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.brivabex.revolutpay.ui_kit.ext.resolveThemeColor
import com.brivabex.revolutpay.ui_kit.model.ResourceImage
import com.brivabex.revolutpay.ui_kit.model.UiImage

class IconDisplayer(private val image: UiImage) {

    fun display(icon: ImageView) {
        if (image is ResourceImage) {
            icon.setImageDrawable(createIconDrawable(image, icon.context))
        }
    }

    private fun createIconDrawable(image: ResourceImage, context: Context): Drawable? {
        var drawable = AppCompatResources.getDrawable(context, image.drawableRes)

        // When both colorAttr and colorRes are set, the theme attribute wins and colorRes is
        // ignored.
        val color: Int? = when {
            image.colorAttr != null -> {
                context.resolveThemeColor(image.colorAttr)
            }
            image.colorRes != null -> {
                ContextCompat.getColor(context, image.colorRes)
            }
            image.color != null -> {
                image.color.toInt()
            }
            else -> {
                null
            }
        }
        if (image.colorRes != null || image.color != null || image.colorAttr != null) {
            // mutate() gives this drawable its own state, so the tint does not reach other
            // drawables loaded from the same resource.
            drawable = drawable?.mutate()?.also {
                // requireNotNull holds because the same three fields that guard this block also
                // picked a non-null colour above.
                it.setTint(requireNotNull(color))
            }
        }
        (drawable as? AnimatedVectorDrawable)?.start()
        return drawable
    }
}
