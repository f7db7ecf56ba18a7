/*
 * Carries the id and optional payload of a tapped clause to click observers.
 */
package com.brivabex.revolutpay.ui_kit.utils

data class ClickData(val id: String, val parcel: Any?)
