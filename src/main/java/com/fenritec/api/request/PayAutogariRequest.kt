package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

/**
 * Every field defaults to null, and Gson skips null fields by default, so only the values set here
 * reach the JSON. Key casing is mixed, as in "Id" versus "paymentToken", and must match the server
 * as written.
 */
class PayAutogariRequest {
    // The Id property stores the session related to the request.
    @SerializedName ("Id")
    var id: Session? = null


    // The UserId property stores the identifier of the user who is making the payment.
    @SerializedName ("UserId")
    var userId: Int? = null


    // The Amount property holds the amount of the payment.
    @SerializedName ("Amount")
    var amount: Double? = null

    // The PaymentToken property stores the payment token sent with the request.
    @SerializedName ("paymentToken")
    var paymentToken: String? = null


    // The CardId property holds the identifier of the card used for payment.
    @SerializedName ("cardId")
    var cardId: Int? = null


    // The ProcessorId property holds the ID of the payment processor.
    @SerializedName ("processorId")
    var processorId: Int? = null


    // The SaveCard property indicates whether the payment card should be saved.
    @SerializedName ("saveCard")
    var saveCard: Boolean? = null


    // The AutogariIframeJsonResponse property stores the iframe response for the Autogari payment.
    @SerializedName ("AutogariIframeJsonResponse")
    /**
     * The JSON key differs from the property name, so renaming the property does not change the
     * wire format.
     */
    var iframeResponse: String? = null


    // The IframeResponseFaraGrija property stores the iframe JSON response for the 'Fără Grijǎ' payment.
    @SerializedName ("iframeResponseJson")
    var iframeResponseFaraGrija: String? = null

}
