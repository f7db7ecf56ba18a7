/*
 * Payment reply that is also Serializable. It reports whether the price changed and, under
 * updatedPrice, the new amount, which is 0.0 when none is sent.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

import java.io.Serializable

class PayScanParkingResponse(
    success: Boolean, message: String?
) : Message(success, message), Serializable {

    @SerializedName("isPriceUpdated")
    var priceUpdated: Boolean = false

    @SerializedName("updatedPrice")
    var updatedPrice: Double = 0.0
}
