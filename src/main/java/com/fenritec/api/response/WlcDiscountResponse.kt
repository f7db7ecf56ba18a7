/*
 * Extends Message with finalPrice, which is read as text from the capitalized FinalPrice key.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class WlcDiscountResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("FinalPrice")
    var finalPrice: String? = null
}
