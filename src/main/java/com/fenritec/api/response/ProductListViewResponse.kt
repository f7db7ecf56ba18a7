/*
 * Open Message subclass whose productList, from the JSON key ProductList, starts as an empty array
 * rather than null.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

open class ProductListViewResponse(
    success: Boolean, message: String?
) : Message(success, message) {

    @SerializedName("ProductList")
    var productList: Array<WindowElementTicket> = arrayOf()
}
