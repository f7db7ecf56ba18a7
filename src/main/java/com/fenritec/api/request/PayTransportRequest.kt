package com.fenritec.api.request

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Session

/**
 * Every argument from id through paymentToken has no default and must be passed. Neighbours share
 * types (String?, Int?, Long?, Double?), so swapped positional arguments still compile. id and
 * quantity are the only non-null values. text is sent as "scan" and donation as "donationAmount".
 */
class PayTransportRequest(
    // This constructor initializes a PayTransportRequest object with the provided properties.
// The @SerializedName annotations are used to map the parameter names to the corresponding keys in the JSON payload.

    // The id property stores the session associated with the transport request.
    @SerializedName("id")
    var id: Session,

    // The text property stores the scanned text.
    @SerializedName("scan")
    var text: String?,

    // The code property stores a code for the transport request.
    @SerializedName("code")
    var code: String?,

    // The userName property stores the user name.
    @SerializedName("userName")
    var userName: String?,

    // The quantity property represents how many units are being purchased.
    @SerializedName("quantity")
    var quantity: Int,

    // The startDateTicks property stores the start date in ticks.
// It can be null if no start date is provided.
    @SerializedName("startDateTicks")
    var startDateTicks: Long?,

    // The donation property holds the donation amount.
// It can be null if no donation is made.
    @SerializedName("donationAmount")
    var donation: Double?,

    // The donationId property represents the identifier for the donation.
// It can be null if no donation is associated with the transaction.
    @SerializedName("donationId")
    var donationId: Int?,

    // The paymentToken property stores the payment token sent with the request.
    @SerializedName("paymentToken")
    var paymentToken: String?,

    // The cardId property represents the identifier of the card used for the payment.
// It can be null if no card is selected.
    @SerializedName("cardId")
    var cardId: Int? = null,

    // The processorId property identifies the payment processor being used for this transaction.
    @SerializedName("processorId")
    var processorId: Int? = null,

    // The saveCard property indicates whether the card should be saved.
// It can be null if no choice is made.
    @SerializedName("saveCard")
    var saveCard: Boolean? = null,

    // The fineCode property represents a fine code.
    @SerializedName("fineCode")
    var fineCode: Int? = null
)
