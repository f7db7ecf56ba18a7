/*
 * Holds loto order details mapped by Gson from the keys in each SerializedName. Amount, orderId
 * and currencyCode start at 0.0, "" and 0 rather than null.
 */
package com.fenritec.screens.home.menu.loto.model

import com.google.gson.annotations.SerializedName

class LotoData {

    @SerializedName("amount")
    var amount: Double = 0.0
    @SerializedName("description")
    var description: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("orderId")
    var orderId: String = ""
    @SerializedName("currencyCode")
    var currencyCode: Int = 0
    @SerializedName("footerText")
    var footerText: String? = null
    @SerializedName("logoUrl")
    var logoUrl: String? = null
}
