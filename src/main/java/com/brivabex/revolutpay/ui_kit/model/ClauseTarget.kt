package com.brivabex.revolutpay.ui_kit.model

import android.os.Parcelable

/**
 * What a clause does when shown: DefaultStyle for plain text, Click for a tappable link.
 */
abstract class ClauseTarget : Parcelable
