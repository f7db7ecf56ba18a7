/*
 * Singleton target used when a clause gives no explicit style.
 */
package com.brivabex.revolutpay.ui_kit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize internal object DefaultStyle : ClauseTarget(), Parcelable
