/*
 * Enumerates four kinds of intent data, one of them NONE.
 */
package com.fenritec.screens.login

enum class IntentDataType {
    NONE, PAYBY24PAY, NFC_SCAN, REVOLUT_PAY
}
