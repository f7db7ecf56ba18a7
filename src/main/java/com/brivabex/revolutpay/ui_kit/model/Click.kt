/*
 * Clause style target that marks a clickable span by id, with optional underline, colour and a raw
 * payload.
 */
package com.brivabex.revolutpay.ui_kit.model

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Click(
    val id: String,
    val isLinkUnderlined: Boolean = false,
    @ColorInt val color: Int? = null,
    val parcel: @RawValue Any? = null
) : ClauseTarget(), Parcelable
