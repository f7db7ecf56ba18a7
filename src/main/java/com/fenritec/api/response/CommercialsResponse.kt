/*
 * Reply listing commercials as CommercialModel entries, plus the inherited Message status.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.CommercialModel
import com.fenritec.api.model.Message

class CommercialsResponse(success: Boolean, message: String?) : Message(success, message) {

    /**
     * The key is capitalised, and Gson matches names case by case.
     */
    @SerializedName("Commercials")
    var commercials: ArrayList<CommercialModel>? = null

}
