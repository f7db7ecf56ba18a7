package com.brivabex.revolutpay.ui_kit.model

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * parcel is Any?, so it must hold a type that Parcel can write at runtime.
 */
@Parcelize
data class Click(
    val id: String,
    val isLinkUnderlined: Boolean = false,
    @ColorInt val color: Int? = null,
    val parcel: Any? = null
) : ClauseTarget(), Parcelable
