package com.brivabex.revolutpay.ui_kit.ext

import android.widget.ImageView
import androidx.annotation.MainThread
import com.brivabex.revolutpay.ui_kit.displayer.FlagDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.IconDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.ShapeDisplayer
import com.brivabex.revolutpay.ui_kit.model.CountryCodeChanged
import com.brivabex.revolutpay.ui_kit.model.ResourceImage
import com.brivabex.revolutpay.ui_kit.model.TextImage
import com.brivabex.revolutpay.ui_kit.model.UiEvent

@MainThread
fun ImageView.bindImage(event: UiEvent?) {
    when (event) {
        is ResourceImage -> IconDisplayer(event).display(icon = this)
        is TextImage -> ShapeDisplayer(event).display(icon = this)
        is CountryCodeChanged -> FlagDisplayer(event).display(flag = this)
        // A null event clears any previously bound drawable.
        null -> setImageDrawable(null)
    }
}

@MainThread
fun ImageView.setImage(event: UiEvent?) {
    // Visibility follows whether an event is present. bindImage still runs, so a hidden view drops
    // its old drawable.
    setVisible(event != null)
    bindImage(event)
}
