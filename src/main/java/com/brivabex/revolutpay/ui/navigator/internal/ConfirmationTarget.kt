package com.brivabex.revolutpay.ui.navigator.internal

/**
 * Where the order is confirmed: the in-SDK web view, the in-SDK sandbox screen or the retail app.
 */
internal enum class ConfirmationTarget {
    WEB_VIEW,
    SANDBOX,
    RETAIL_APP
}
