/*
 * Insurance reply: the Message status plus a token string read from the insuranceToken key.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class InsuranceModelResponse(success: Boolean, message: String?) : Message(success, message) {

    @SerializedName("insuranceToken")
    var tokenData: String? = null

}
