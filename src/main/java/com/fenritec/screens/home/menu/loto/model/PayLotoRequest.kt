/*
 * Holds the fields of a loto payment request for Gson, each under its SerializedName key. Every
 * field is nullable and starts null.
 */
package com.fenritec.screens.home.menu.loto.model

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class PayLotoRequest {

    @SerializedName("id")
    var id: Session? = null
    /**
     * Serialized under lotoJson, not payload.
     */
    @SerializedName("lotoJson")
    var payload: String? = null

    @SerializedName("paymentToken")
    var paymentToken: String? = null
    @SerializedName("processorId")
    var processorId: Int? = null
    @SerializedName("serviceId")
    var serviceId: Int? = null
    @SerializedName("cardId")
    var cardId: Int? = null
    @SerializedName("saveCard")
    var saveCard: Boolean? = null

}
