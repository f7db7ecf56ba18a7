package com.brivabex.revolutpay.ui_kit.ext

import android.widget.ImageView
import androidx.annotation.MainThread
import com.brivabex.revolutpay.ui_kit.displayer.FlagDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.IconDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.ShapeDisplayer
import com.brivabex.revolutpay.ui_kit.model.FlagImage
import com.brivabex.revolutpay.ui_kit.model.ResourceImage
import com.brivabex.revolutpay.ui_kit.model.TextImage
import com.brivabex.revolutpay.ui_kit.model.UiImage

@MainThread
fun ImageView.bindImage(image: UiImage?) {
    when (image) {
        is ResourceImage -> IconDisplayer(image).display(icon = this)
        is TextImage -> ShapeDisplayer(image).display(icon = this)
        is FlagImage -> FlagDisplayer(image).display(flag = this)
        // A null image clears any previously bound drawable.
        null -> setImageDrawable(null)
    }
}

@MainThread
fun ImageView.setImage(image: UiImage?) {
    // Visibility follows whether an image is present. bindImage still runs, so a hidden view drops
    // its old drawable.
    setVisible(image != null)
    bindImage(image)
}
