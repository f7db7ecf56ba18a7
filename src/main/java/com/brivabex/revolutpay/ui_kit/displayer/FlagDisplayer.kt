/*
 * Shows a country flag in an ImageView. The country code is put into the URL pattern and loaded
 * with Glide, while a circle drawable with the code as its text serves as both placeholder and
 * error image. For example, code FR loads …/flags/FR.webp and shows an FR circle until the load
 * succeeds, or keeps it if the load fails.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.drawable.CircleTextDrawable
import com.brivabex.revolutpay.ui_kit.ext.getColorCompat
import com.brivabex.revolutpay.ui_kit.model.FlagImage

class FlagDisplayer(private val model: FlagImage) {

    fun display(flag: ImageView) {
        // The code is inserted as given, with no change of case, so the remote file name must
        // match it exactly.
        val flagUrl = String.format(FLAG_URL_PATTERN, model.countryCode)
        with(flag) {
            val placeholderDrawable = createFlagDrawable(context, model.countryCode)
            // Glide is tied to the ImageView itself, so the request follows that view's lifecycle.
            Glide.with(this)
                .load(flagUrl)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(flag)
        }
    }

    private fun createFlagDrawable(context: Context, countryCode: String):
            CircleTextDrawable {
        val textColor = context.getColorCompat(R.color.a)
        return CircleTextDrawable(countryCode, textColor, 16f, 40).apply {
            setFillColor(context.getColorCompat(R.color.b))
        }
    }

    companion object {
        private const val FLAG_URL_PATTERN = "https://assets.flags.example/assets/flags/%s.webp"
    }
}
