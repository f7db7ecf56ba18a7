/*
 * Wraps Uri.parse in an instance method and returns its result unchanged.
 */
package com.brivabex.revolutpay.ui.utils

import android.net.Uri

class UriParser {

    fun parse(uriString: String): Uri {
        return Uri.parse(uriString)
    }
}
