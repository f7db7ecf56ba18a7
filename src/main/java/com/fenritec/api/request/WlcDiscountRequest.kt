/*
 * Mutable JSON body asking for a discount on a pickup; its keys are capitalized, including Id for
 * the session, and every field starts null.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class WlcDiscountRequest {

    @SerializedName("Id")
    var id: Session? = null

    @SerializedName("PickUpDate")
    var PickUpDate: String? = null

    @SerializedName("CurrentPrice")
    var CurrentPrice: String? = null

    @SerializedName("VoucherCode")
    var VoucherCode: String? = null
}
