/*
 * Open base for payment request bodies serialized with Gson; all fields are nullable, the session
 * goes under Id and the amount is sent as text.
 */
package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

open class BasePaymentRequest {

    @SerializedName("Id")
    var session: Session? = null

    @SerializedName("cardId")
    var cardId: Int? = null

    @SerializedName("Amount")
    var amount: String? = null

    @SerializedName("processorId")
    var processorId: Int? = null

    @SerializedName("saveCard")
    var saveCard: Boolean? = null

    @SerializedName("paymentToken")
    var paymentToken: String? = null
}
