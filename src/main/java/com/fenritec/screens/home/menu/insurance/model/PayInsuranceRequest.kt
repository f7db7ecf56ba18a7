/*
 * Holds the fields of an insurance payment request, which Gson maps to the JSON keys named in each
 * SerializedName; every field is nullable and starts as null.
 */
package com.fenritec.screens.home.menu.insurance.model

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

class PayInsuranceRequest {

    @SerializedName("id")
    var id: Session? = null
    /**
     * The Kotlin name payload differs from its JSON key.
     */
    @SerializedName("senfluaIframeJsonResponse")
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
