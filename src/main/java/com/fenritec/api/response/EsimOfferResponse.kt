/*
 * eSIM offer reply: the Message status plus the EsimBundle entries for sale; Serializable like its
 * bundles.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message
import java.io.Serializable

class EsimOfferResponse(success: Boolean, message: String?) : Message(success, message), Serializable {

    @SerializedName("bundles")
    var bundles: List<EsimBundle>? = null

}
