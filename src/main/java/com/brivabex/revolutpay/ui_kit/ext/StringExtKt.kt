/*
 * Keeps only '+' and digits, wherever they appear: "+1 (555) 12" becomes "+155512".
 */
package com.brivabex.revolutpay.ui_kit.ext

internal fun String.filterPhoneNumber(): String {
    return buildString {
        for (ch in this@filterPhoneNumber) {
            if (ch == '+' || ch.isDigit()) {
                this.append(ch)
            }
        }
    }
}
