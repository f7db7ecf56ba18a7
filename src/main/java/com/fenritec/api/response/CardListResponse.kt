/*
 * Card list reply: the Message status plus card groups read from the cardsDetails key and one
 * PaymentDetailsResponse.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class CardListResponse : Message {

    @JvmField
    @SerializedName("cardsDetails")
    var cardsResponse: List<CardDetailsResponse>? = null

    @SerializedName("paymentDetails")
    var paymentDetails: PaymentDetailsResponse? = null

    constructor(success: Boolean, message: String?) : super(success, message) {}
}
