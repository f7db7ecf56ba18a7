/*
 * Payment reply that adds to the Message status one nested Data object holding an AllowFavorite
 * value kept as text.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class WlcPaymentResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("Data")
    var data: Data? = null

    class Data{
        @SerializedName("AllowFavorite")
        var allowFavorite: String? = null
    }
}
